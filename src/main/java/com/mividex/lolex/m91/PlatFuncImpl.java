/*
 * Adapts the 91 platform SDK (NdCommplatform) to IPlatFunc, so the host activity can reach login,
 * payment, toolbar, pause and exit through one interface and get results back through IMainFunc
 * callbacks. Init91 reads the debug flag, app id and app key from resources, registers the
 * switch-account listener and then calls ndInit. Its listener sets the static inited flag on flag
 * 0 and finishes the activity on any other flag. Login, pay and exit are asynchronous, and their
 * listeners turn SDK result codes into a toast and a callback. onSdkPause does nothing until
 * inited is true, and seven interface methods are empty here.
 */
package com.mividex.lolex.m91;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.gc.widget.NdToolBar;

public class PlatFuncImpl extends BasePlatFunc implements IPlatFunc {

	/**
	 * Static, so it is shared by every instance. Only the init listener sets it to true, and only
	 * onSdkPause reads it.
	 */
	public static boolean inited = false;
	OnInitCompleteListener mOnInitCompleteListener;
	/**
	 * Created on the first doSdkShowToolBar call and reused after that.
	 */
	NdToolBar toolBar;

	public PlatFuncImpl(Activity activity) {
		mContent = activity;
		// The activity must also implement IMainFunc, or this cast throws ClassCastException.
		mainFunc = (IMainFunc) activity;
		// Because the flag is static, building a new instance clears an init result left by an
		// earlier one.
		inited = false;
	}

	void doSDKFlash() {
		Init91();
	}

	void Init91() {
		Log.i("MainUnity", "init91SDK");
		boolean isDebugMode = mContent.getResources().getBoolean(
				R.bool.debugmode);
		if (isDebugMode) {
			// Only runs when the debugmode boolean resource is true.
			NdCommplatform.getInstance().ndSetDebugMode(0);
		}

		NdCommplatform.getInstance().ndSetScreenOrientation(0);

		mOnInitCompleteListener = new OnInitCompleteListener() {
			@Override
			protected void onComplete(int ndFlag) {
				Log.i("MainActivity", "ndFlag = " + ndFlag);
				// Only flag 0 counts as a finished init. Any other value closes the activity
				// instead of leaving it running without the SDK.
				switch (ndFlag) {
				case 0:
					Log.i("MainActivity", "Init\tEnd FLAG_NORMAL");
					inited = true;
					break;
				default:
					mContent.finish();
					break;
				}
			}
		};

		NdAppInfo appInfo = new NdAppInfo();
		// The SDK context comes from mainFunc.GetActivity(), while ndInit below is given mContent.
		appInfo.setCtx(mainFunc.GetActivity());
		int appid = mContent.getResources().getInteger(R.integer.appid);
		String appkey = mContent.getString(R.string.appkey);

		appInfo.setAppId(appid);
		appInfo.setAppKey(appkey);
		appInfo.setNdVersionCheckStatus(0);

		// Registers the listener before ndInit starts the SDK. onSdkCreate registers it too, so it
		// is set a second time here.
		InitSwitchAccount();
		NdCommplatform.getInstance().ndInit(mContent, appInfo,
				mOnInitCompleteListener);
	}

	public void InitSwitchAccount() {
		// 注册切换账号监听器,并实现切换账号监听接口
		NdCommplatform.getInstance().setOnSwitchAccountListener(
				new NdMiscCallbackListener.OnSwitchAccountListener() {
					@Override
					public void onSwitchAccount(int code) {
						// Every branch, the final else included, reports "relogin". The codes
						// differ only in their comments.
						if (code == 0) {
							// 切换账号成功
							mainFunc.SwitchCallBack("relogin");

						} else if (code == -50) {
							// 账号异常
							mainFunc.SwitchCallBack("relogin");

						}else if (code == -51) {
							// 游客登录
							mainFunc.SwitchCallBack("relogin");

						}else if (code == -12) {
							// 帐号登陆界面返回,返回游客登陆状态
							mainFunc.SwitchCallBack("relogin");

						}else {
							// 登录失败
							mainFunc.SwitchCallBack("relogin");

						}
					}
				});
	}

	@Override
	public void InitSDK(boolean isContinueLogin) {
		// do nothing in 91
	}

	@Override
	public void doSdkLogin(boolean isCustomLogin, boolean isLogOut) {
		// isLogOut takes precedence and ignores isCustomLogin. No LoginCallBack is sent for a
		// logout here.
		if (isLogOut) {
			NdCommplatform.getInstance().ndLogout(0, mContent);
		} else {
			// Both login listeners below call hideLoading before handling the code, so the
			// indicator is cleared on every result.
			showLoading();
			// 以界面方式调用登录
			if (isCustomLogin) {
				// isCustomLogin picks ndLoginEx over ndLogin. Both results go through
				// tipsLoginCode.
				NdCommplatform.getInstance().ndLoginEx(mContent,
						new NdMiscCallbackListener.OnLoginProcessListener() {
							@Override
							public void finishLoginProcess(int code) {
								hideLoading();
								tipsLoginCode(code);
							}
						});
			} else {
				NdCommplatform.getInstance().ndLogin(mContent,
						new NdMiscCallbackListener.OnLoginProcessListener() {
							@Override
							public void finishLoginProcess(int code) {
								hideLoading();
								tipsLoginCode(code);
							}
						});
			}
		}
	}

	/**
	 * Only code 0 with an account login reports "uin,sessionId", for example uin 12345 and session
	 * abc give "12345,abc". Every other case shows a toast and reports "", so an empty string
	 * means no account login.
	 */
	private void tipsLoginCode(int code) {
		String tip = "";
		if (code == 0) {
			if (NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.AccountLogin) {
				mainFunc.LoginCallBack(NdCommplatform.getInstance()
						.getLoginUin()
						+ ","
						+ NdCommplatform.getInstance().getSessionId());
				return;
			} else if (NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.GuestLogin) {
				tip = "游客登录成功";
			}
		} else if (code == -12) {
			tip = "取消账号登录";
		} else if (code == -31) {
			tip = "游客转正成功";
		} else {
			tip = "登录失败，错误代码：" + code;
		}
		Toast.makeText(mContent, tip, Toast.LENGTH_SHORT).show();
		mainFunc.LoginCallBack("");
	}

	@Override
	public void doSdkSwitchAccount() {
		// do nothing in 91
	}

	@Override
	public void doSdkAntiAddictionQuery(String qihooUserId, String accessToken) {
		// do nothing in 91
	}

	@Override
	public void doSdkPay(String payID, String productID, String productName,
			float nowPrice, float originPrice, int num, String zone) {
		NdBuyInfo buyInfo = new NdBuyInfo();
		buyInfo.setSerial(payID); // 商品购买的流水号
		buyInfo.setProductId(productID); // 购买商品的id
		buyInfo.setProductName(productName); // 商品名称
		buyInfo.setProductPrice(nowPrice); // 销售价
		buyInfo.setProductOrginalPrice(originPrice); // 原价
		buyInfo.setCount(num); // 购买数量
		buyInfo.setPayDescription(zone); // 透传参数，信息会给callback，定单通知等。用于透传一些信息。

		// 调用支付接口
		NdCommplatform.getInstance().ndUniPayAsyn(buyInfo, mContent,
				new NdMiscCallbackListener.OnPayProcessListener() {
					@Override
					public void finishPayProcess(int code) {
						// Starts as success and is overwritten per code. For example, -18004 gives
						// cancel, -4004 and -6004 (order submitted) give none, and any unlisted
						// code gives fail.
						PayResult payResult = IPlatFunc.PayResult.success;
						switch (code) {
						case 0:
							Toast.makeText(mContent, "购买成功", Toast.LENGTH_SHORT)
									.show();
							break;
						case -18003:
							Toast.makeText(mContent, "购买失败", Toast.LENGTH_SHORT)
									.show();
							payResult = IPlatFunc.PayResult.fail;
							break;
						case -18004:
							Toast.makeText(mContent, "取消购买", Toast.LENGTH_SHORT)
									.show();
							payResult = IPlatFunc.PayResult.cancel;
							break;
						case -4004:
							Toast.makeText(mContent, "订单已提交", Toast.LENGTH_SHORT)
									.show();
							payResult = IPlatFunc.PayResult.none;
							break;
						case -6004:
							Toast.makeText(mContent, "订单已提交，充值短信已发送",
									Toast.LENGTH_SHORT).show();
							payResult = IPlatFunc.PayResult.none;
							break;
						default:
							Toast.makeText(mContent, "购买失败", Toast.LENGTH_SHORT)
									.show();
							payResult = IPlatFunc.PayResult.fail;
							break;
						}
						// The message argument is always empty.
						mainFunc.PayCallBack(payResult, "");
					}
				});
	}

	@Override
	public void doSdkRoleLogin(String roleID, String roleName,
			String roleLevel, int zoneID, String zoneName) {
		// do nothing in 91
	}

	@Override
	public void doSdkShowToolBar(boolean isShow) {
		if (toolBar == null) {
			toolBar = NdToolBar.create(mContent, 6);
		}

		// The toolbar stays created after hide, so a later show reuses the same instance.
		if(isShow) {
			toolBar.show();
		} else {
			toolBar.hide();
		}
	}

	@Override
	public void doSdkQuit() {
		// do nothing in 91
	}

	@Override
	public void Destroy() {
		// do nothing in 91
	}

	@Override
	public void onSdkCreate() {
		// the switch-account listener, before the splash inits the SDK
		InitSwitchAccount();
	}

	@Override
	public void onSdkPause() {
		// Skips the pause page when the SDK has not finished initialising.
		if(inited) {
			NdCommplatform.getInstance().ndPause(new NdPageCallbackListener.OnPauseCompleteListener(mContent) {
				//退出暂停界面回调此函数
				@Override
				public void onComplete() {
					Toast.makeText(mContent, "退出暂停页", Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	@Override
	public void onSdkResume() {
		// do nothing in 91
	}

	@Override
	public void onSdkDestroy() {
		// The host only learns of the exit through QuitCallBack(true), after the SDK's exit page
		// completes.
		NdCommplatform.getInstance().ndExit(new NdPageCallbackListener.OnExitCompleteListener(mContent) {
			@Override
			public void onComplete() {
				//退出游戏
				Toast.makeText(mContent, "退出游戏", Toast.LENGTH_LONG).show();
				mainFunc.QuitCallBack(true);
			}
		});
	}

}
