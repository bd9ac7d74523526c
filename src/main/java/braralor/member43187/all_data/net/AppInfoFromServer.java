/*
 * Top-level ApplicationInfo reply; Gson fills each field from the JSON key of identical spelling,
 * assemblly_parts included.
 */
package braralor.member43187.all_data.net;

import java.util.List;

public class AppInfoFromServer {
	public CustomerInfoFromServer customer_info;
	public List<AssemblyPartFromServer> assemblly_parts;
	public List<CustomerAssemblyFromServer> customer_assembly;
}
