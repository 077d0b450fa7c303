// Stand-in for com.rd.animation.type.AnimationType (PageIndicatorView library), written from the SDK's callers.
package com.rd.animation.type;

public enum AnimationType {
    WORM
}
