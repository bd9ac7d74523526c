package braralor.member43187.all_data;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
