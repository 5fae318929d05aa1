package checks;

import seldavel.Main;

/**
 * The ping check for 1.16.1 servers, whose player handle holds the ping in the same field.
 */
public class PingCheck1 extends PingCheck {

	public PingCheck1(Main main) {
		super(main, "PingCheck/1/16/1", "B");
	}
}
