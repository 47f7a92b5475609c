package br.com.evvonex.clubesbrasil;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
