package org.cocos2dx.lua.aoe;

import org.cocos2dx.application.ApplicationDemo;

import unnamed.AoiConfig;
import unnamed.AoiGwInfoGetter;

/**
 * AOE 推送：启动时向 AOI DNS 注册，退出时释放客户端
 */
public class Mobile_AOE
{
	// AOE 客户端
	static AoiGwInfoGetter aoiGwInfoGetter;

	/**
	 * 初始化AOE，开始 DNS 注册
	 */
	public static void initMobileAOE(ApplicationDemo context)
	{
		aoiGwInfoGetter = new AoiGwInfoGetter(new AoiConfig(context), context);
		aoiGwInfoGetter.startDnsRegistration();
	}

	/**
	 * 应用退出，释放AOE
	 */
	public static void appExist()
	{
		if (aoiGwInfoGetter != null)
		{
			aoiGwInfoGetter.onRelease();
		}
	}
}
