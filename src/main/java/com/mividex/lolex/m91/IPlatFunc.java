package com.mividex.lolex.m91;

/**
 * Platform SDK operations. MainActivity's PlatHandler calls them from queued messages on the
 * thread that created it.
 */
public interface IPlatFunc {
	// init sdk before Login
	public void InitSDK(boolean isContinueLogin);

	// 唤起登录界面
	public void doSdkLogin(boolean isFirstLogin, boolean isForceLogin);

	// 切换用户
	public void doSdkSwitchAccount();

	// 显示工具条
	public void doSdkShowToolBar(boolean isShow);

	// 角色登陆
	public void doSdkRoleLogin(String roleID, String roleName,
			String roleGrade, int zoneID, String zoneName);

	// 支付
	public void doSdkPay(String payID, String productID, String productName,
			float nowPrice, float originPrice, int num, String zone);

	// 游戏退出
	public void doSdkQuit();

	// 防沉迷查询 userName 91平台的用户名 userID 开发商用户id
	public void doSdkAntiAddictionQuery(String userName, String userID);

	// 销毁SDK，进程退出前调用
	public void Destroy();

	/**
	 * Lifecycle hooks, called from the host activity's onCreate, onResume and onDestroy.
	 */
	public void onSdkCreate();

	public void onSdkDestroy();

	public void onSdkPause();

	public void onSdkResume();
	
	
	// ====== enum for Pay Result ======
	public enum PayResult {
		success, 	// mean Pay callback success
		fail, 		// mean Pay callback fail
		cancel,		// mean Pay callback cancel
		/**
		 * none is the value when no payment result exists yet.
		 */
		none,		// mean none(default value, maybe means not complete)
	}

}
