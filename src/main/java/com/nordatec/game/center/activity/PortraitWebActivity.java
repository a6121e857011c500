package com.nordatec.game.center.activity;

/**
 * 竖向Web
 */
public class PortraitWebActivity extends WebActivity {
}
