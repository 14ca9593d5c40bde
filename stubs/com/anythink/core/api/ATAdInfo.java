// Stand-in for TopOn/AnyThink (com.anythink.core.api.ATAdInfo): which ad was shown.
package com.anythink.core.api;

public class ATAdInfo {
}
