/*
 * Holds the remote server's base address as one constant.
 */
package braralor.member43187.all_data;

public class Config {
	public static final String SERVER_URL="http://cpanel.vendor.example";
}
