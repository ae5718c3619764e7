// Stand-in for the LeCloud player skin's live UI callbacks (not served): the skin is not in this
// project, so it has no members here.
package com.lecloud.skin.ui;

public interface LetvLiveUIListener {
}
