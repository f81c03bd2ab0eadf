// Stand-in for Bugly upgrade (com.tencent.bugly.beta): a published new version; the stand-in never has one.
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
