/*
 * Same DNS registration as ReRegisterThread, but each run first increments
 * AoiGwInfoGetter.attemptCount. The whole body sits in one try, so any exception, from RegStore as
 * well as from send, is printed and ends the run without rethrowing.
 */
package unnamed;

import com.cmcc.aoe.ds.AoiPushSetting;
import com.cmcc.aoe.util.Log;
import com.leadtone.gegw.aoi.protocol.REG;
import com.leadtone.gegw.aoi.protocol.UserType;
import com.leadtone.gegw.aoi.protocol.factory.RegFactory;

/**
 * DNS 注册线程，每次运行累计尝试次数
 */
final class RegisterThread extends Thread {

	private AoiGwInfoGetter owner;

	RegisterThread(AoiGwInfoGetter owner) {
		super();
		this.owner = owner;
	}

	/** 执行 */
	@Override
	public final void run() {
		try {
			// The counter is static, so the lock is the class object. It rises before the IMSI
			// check, so runs that fail later are still counted; three runs add three.
			synchronized (AoiGwInfoGetter.class) {
				AoiGwInfoGetter.attemptCount++;
			}
			RegInfo regInfo;
			if (RegUtil.isValid(RegUtil.getImsi(owner.context), owner.context)) {
				regInfo = new RegInfo();
				regInfo.setName("dnsreg");
				regInfo.setTime(RegUtil.getTime());
				RegStore.getInstance(owner.context).remove("dnsreg");
				RegStore.getInstance(owner.context).save(regInfo);

				/** 发送注册数据 */
				REG reg = RegFactory.getClientToAoiDNS(AoiPushSetting.readLid(owner.context), RegUtil.getImsi(owner.context));
				reg.setUserType(UserType.Mobile);

				try {
					owner.send(reg, -1);
				} catch (Exception e) {
					e.printStackTrace();
				}

				synchronized (owner) {
					if (owner.sender != null) {
						owner.sender.interrupt();
						owner.sender = null;
					}

					/** 启动注册数据发送线程 */
					owner.sender = new RegSender(owner.context);
					owner.sender.setRegInfo(regInfo);
					owner.sender.start();
				}
			} else {
				regInfo = new RegInfo();
				regInfo.setName("dnsreg");
				regInfo.setTime(RegUtil.getTime());
				RegStore.getInstance(owner.context).remove("dnsreg");
				RegStore.getInstance(owner.context).save(regInfo);

				/** 发送注册数据 */
				REG reg = RegFactory.getClientToAoiDNS(AoiPushSetting.readLid(owner.context), null);
				reg.setUserType(UserType.NoneNumber);
				Log.i("AoiGwInfoGetter", "sendreginfonocard:" + reg.toString());
				try {
					owner.send(reg, -1);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The old sender is interrupted and dropped under the owner lock, so only the
				// newest sender stays referenced by owner.
				synchronized (owner) {
					if (owner.sender != null) {
						owner.sender.interrupt();
						owner.sender = null;
					}

					/** 启动注册数据发送线程 */
					owner.sender = new RegSender(owner.context);
					owner.sender.setRegInfo(regInfo);
					owner.sender.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
