/*
 * Pairs an assembly_no with a parts value, both read by Gson as Strings.
 */
package braralor.member43187.all_data.net;

public class CustomerAssemblyFromServer {
	public String assembly_no;
	public String parts;
}
