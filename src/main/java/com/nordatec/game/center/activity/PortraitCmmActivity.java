package com.nordatec.game.center.activity;

/**
 * 竖向Activity
 */
public class PortraitCmmActivity extends CmmActivity {
}
