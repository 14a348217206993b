package com.jalbebex.powerdesq;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
