package com.bririvia.wallpap.Tools;

import com.bririvia.wallpap.datamodel.AppStructureBase;

/**
 * Holds the remote config for every screen once the launcher has fetched it.
 */
public class AppTimeHandler {
    /**
     * Null until SplashActivity stores a parsed config. The screens shown read it without
     * checking.
     */
    public static AppStructureBase appStructureBase;
}
