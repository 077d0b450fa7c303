// Stand-in for com.rd.draw.controller.DrawController (PageIndicatorView library), written from the SDK's callers.
package com.rd.draw.controller;

public class DrawController {
    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
