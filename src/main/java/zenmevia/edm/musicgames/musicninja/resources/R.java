package zenmevia.edm.musicgames.musicninja.resources;

public final class R {
	private R() {}
	public static final class string {

		public static final int facebook_app_id           = 0x7f0d0058;
		public static final int fb_login_protocol_scheme  = 0x7f0d0059;

		private string() {}
	}
}
