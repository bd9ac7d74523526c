/*
 * One part entry of the ApplicationInfo reply, with its assembly and part numbers, three int
 * versions and paired e_ and l_ texts.
 */
package braralor.member43187.all_data.net;

public class AssemblyPartFromServer {
	public int assembly_no;
	public int part_no;
	public int dataversion;
	public int photoversion;
	public int idversion;
	public String e_assembly_name;
	public String l_assembly_name;
	public String e_village;
	public String l_village;
	public String e_list_description;
	public String l_list_description;
	public String date_published;
}
