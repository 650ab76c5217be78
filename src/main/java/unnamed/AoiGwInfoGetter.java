/*
 * Client subclass that starts DNS registration on background threads. startRegistration launches a
 * ReRegisterThread and startDnsRegistration launches a RegisterThread. Both threads replace the
 * shared sender field while holding this object's lock.
 */
package unnamed;

import android.content.Context;

public final class AoiGwInfoGetter extends AoiBaseClient {

	/** 尝试的次数 */
	public static int attemptCount = 0;

	/** 注册数据发送线程 */
	RegSender sender = null;

	Context context;

    /**
     * Constructor
     */
    public AoiGwInfoGetter(AoiConfig config,Context context) {
        super(config,context);
        this.listener = new AoiListener(this);
        this.context = context;
    }

    public final boolean registerOnce(String iccid,int flag) {
    	return super.register(iccid, flag, false);
    }

    @Override
    protected final void onInit() {
        ThreadRegistry.register(Thread.currentThread(), ThreadType.EAoiGwInfoGetter);
    }

    @Override
    protected final void startRegistration() {
        ReRegisterThread reRegister = new ReRegisterThread(this);
        reRegister.start();
    }

    @Override
    protected final void onIdle() {
    }

    @Override
    public final void onRelease() {
        super.onRelease();
    }

	/**
	 * Unlike startRegistration, each call here also raises attemptCount, because RegisterThread
	 * increments it.
	 */
	public final void startDnsRegistration() {
		RegisterThread reg = new RegisterThread(this);
		reg.start();
	}
}
