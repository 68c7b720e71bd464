// Stand-in for the update_app library's version info, parsed from the version-check reply.
package com.vector.update_app;

public class UpdateAppBean {

    /** 是否有新版本 */
    boolean update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
}
