package calranix.stylish.name.maker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
