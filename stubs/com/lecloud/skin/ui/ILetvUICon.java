// Stand-in for the LeCloud player skin's base UI controller interface (not served): the skin is not
// in this project, so it has no members here.
package com.lecloud.skin.ui;

public interface ILetvUICon {
}
