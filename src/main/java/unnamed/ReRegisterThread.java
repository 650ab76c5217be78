/*
 * One-shot DNS registration run. It records a fresh "dnsreg" entry in RegStore and sends a REG
 * built from the stored lid. With a valid IMSI the REG carries that IMSI and user type Mobile;
 * otherwise it carries no IMSI and type NoneNumber. The run then replaces any running RegSender
 * with a new one holding the same RegInfo.
 */
package unnamed;

import com.cmcc.aoe.ds.AoiPushSetting;
import com.cmcc.aoe.util.Log;
import com.leadtone.gegw.aoi.protocol.REG;
import com.leadtone.gegw.aoi.protocol.UserType;
import com.leadtone.gegw.aoi.protocol.factory.RegFactory;

/**
 * DNS 注册线程，由 startRegistration 启动
 */
final class ReRegisterThread extends Thread {

	private AoiGwInfoGetter owner;

	ReRegisterThread(AoiGwInfoGetter owner) {
		super();
		this.owner = owner;
	}

	/** 执行 */
	@Override
	public final void run() {

		/** 检查 IMSI 是否有效 */
		RegInfo regInfo;
		if (RegUtil.isValid(RegUtil.getImsi(owner.context), owner.context)) {
			regInfo = new RegInfo();
			regInfo.setName("dnsreg");
			regInfo.setTime(RegUtil.getTime());
			// Removing before saving leaves a single "dnsreg" record, stamped with this run's
			// time.
			RegStore.getInstance(owner.context).remove("dnsreg");
			RegStore.getInstance(owner.context).save(regInfo);

			/** 发送注册数据 */
			REG reg = RegFactory.getClientToAoiDNS(AoiPushSetting.readLid(owner.context), RegUtil.getImsi(owner.context));
			reg.setUserType(UserType.Mobile);
			try {
				// A failed send is only printed, so the sender below still starts.
				owner.send(reg, -1);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Locking on owner keeps this swap from interleaving with the same swap in
			// RegisterThread; the old sender is interrupted before the new one starts.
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
	}
}
