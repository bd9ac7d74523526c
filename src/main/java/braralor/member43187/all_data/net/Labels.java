/*
 * One entry of the Labels reply: a key and three language names.
 */
package braralor.member43187.all_data.net;

public class Labels {
	public String key;
	public String name_english;
	public String name_marathi;
	public String name_hindi;
}
