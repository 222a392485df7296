/*
 * Stand-in for com.meituan.robust.Patch (Meituan Robust hot-patch runtime): the description of one
 * patch file that a PatchManipulate hands to PatchExecutor.
 */
package com.meituan.robust;

/**
 * Plain holder of one patch's name, checksum, two file paths, info class name and applied flag;
 * toString leaves out the last two.
 */
public class Patch {
    private String name;
    private String md5;
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;
    private boolean appliedSuccess;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getTempPath() { return tempPath; }
    public void setTempPath(String tempPath) { this.tempPath = tempPath; }
    public String getPatchesInfoImplClassFullName() { return patchesInfoImplClassFullName; }
    public void setPatchesInfoImplClassFullName(String name) { this.patchesInfoImplClassFullName = name; }
    public boolean isAppliedSuccess() { return appliedSuccess; }
    public void setAppliedSuccess(boolean appliedSuccess) { this.appliedSuccess = appliedSuccess; }

    @Override
    public String toString() {
        return "Patch{name=" + name + ", md5=" + md5 + ", localPath=" + localPath + ", tempPath=" + tempPath + "}";
    }
}
