package galralor.test.com.gps.activity;

/**
 * HTTP callback for instruction dispatch.
 */
class InstructCallback extends com.a.a.a.f {
	final MyNaviActivity activity;
	InstructCallback(MyNaviActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The wait dialog is hidden on success and on failure alike.
	 */
	@Override
	public void a(String s) {
		super.a(s);
		activity.hideWaitDialog();
		System.out.println("setInstructMain:" + s);
	}
	
	@Override
	public void a(Throwable t, String s) {
		super.a(t, s);
		activity.hideWaitDialog();
	}
}
