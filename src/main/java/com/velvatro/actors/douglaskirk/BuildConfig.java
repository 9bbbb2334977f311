package com.velvatro.actors.douglaskirk;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
