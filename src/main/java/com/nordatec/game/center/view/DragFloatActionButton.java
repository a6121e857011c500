/*
 * Button that the user drags around inside its parent and that snaps to a side edge when released.
 * ACTION_DOWN records the raw touch point and the parent size, ACTION_MOVE shifts the button by
 * the raw delta within bounds, and ACTION_UP slides it to the nearer edge. Two seconds after
 * release a message to mHandler slides it half its width further, partly past that edge.
 */
package com.nordatec.game.center.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

@SuppressLint("AppCompatCustomView")  
public class DragFloatActionButton extends Button{  
  
    /**
     * Raw screen coordinates of the last applied touch, so each delta does not depend on the
     * view's own movement.
     */
    private int lastX,lastY;  
    private boolean isDrag;  
      
    //父容器的宽和高  
    private int parentWidth;  
    /**
     * Set on ACTION_DOWN and zero before the first touch, which makes ACTION_MOVE ignore motion
     * until then.
     */
    private int parentHeight;  
  
    public DragFloatActionButton(Context context) {  
        super(context);  
    }  
  
    public DragFloatActionButton(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {  
        super(context, attrs, defStyleAttr);  
    }  
      
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		ViewPropertyAnimator viewAnimator = null;
			switch (msg.what) 
			{
				case 0:
				{
					//向右边移动
					viewAnimator = animate().setInterpolator(new DecelerateInterpolator()).setDuration(200).xBy((float)(parentWidth-getWidth()-getX()+0.5*getWidth()));
					viewAnimator.start();
				}
				break;
				case 1:
				{	//向左移动
					// The left slide is skipped once X is negative.
					if(getX() >= 0)
					{
						// From X 0 this moves the button to -width/2, for example -50 for a button
						// 100 wide.
						viewAnimator = animate().setInterpolator(new DecelerateInterpolator()).setDuration(200).xBy((float)(-0.5*getWidth()));
						viewAnimator.start();
					}
				}
				break;
				default:
					break;
			}
    	}
    };
    
    private boolean isNotDrag() {
    	Logger.logErrorWithSeparator(StringDecoder.decode(""), StringDecoder.decode("")+isDrag+StringDecoder.decode("")+getX()+StringDecoder.decode("")+parentWidth+StringDecoder.decode("")+getWidth());
	    // True only when no drag happened and the button sits exactly at the left edge or the
	    // right edge.
	    return !isDrag && (getX() == 0 || getX() == parentWidth-getWidth());
    }

    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
    	int rawx=(int) event.getRawX();  
        int rawy=(int) event.getRawY();  
        switch (event.getAction() & MotionEvent.ACTION_MASK) {  
        case MotionEvent.ACTION_DOWN:  
                setPressed(true);  
                isDrag=false;  
                getParent().requestDisallowInterceptTouchEvent(true);//通知父控件不要干扰  
                lastX=rawx;  
                lastY=rawy;  
                //获取到父控件的宽和高  
                if (getParent() != null) {  
                    ViewGroup parent=(ViewGroup)getParent();  
                    parentHeight=parent.getHeight();  
                    parentWidth=parent.getWidth();  
                }  
            break;  
        case MotionEvent.ACTION_MOVE:  
            //节点移动  
            if (parentHeight > 0 && parentWidth != 0) {  
                    // isDrag marks only that a move was seen; the zero-distance check below resets
                    // it.
                    isDrag=true;  
                    //移动的距离  
                    int dx=rawx-lastX;  
                    int dy=rawy-lastY;  
                    int distance=(int) Math.sqrt(dx*dx+dy*dy);//两次移动的距离  
                    if (distance == 0) {  
                        isDrag=false;//位移为0代表没有拖动  
                    }else{  
                    	//Button区域  
                        float x=getX()+dx;  
                        float y=getY()+dy;
                		Logger.logErrorWithSeparator(StringDecoder.decode(""), StringDecoder.decode("")+dx+StringDecoder.decode("")+dy);
                		
                        // Clamps horizontally to 0 through parentWidth - width; with 1000 and 100,
                        // a target of -20 becomes 0 and 950 becomes 900.
                        x=x < 0 ? 0 : x > parentWidth-getWidth() ? parentWidth-getWidth():x;  
                        //设置不能出界  
                        y = getY() < 0 ? 0 : getY() + getHeight() > parentHeight ? parentHeight -getHeight() :y;  
                        setX(x);  
                        setY(y);  
                        //Button区域 end  
                        lastX=rawx;  
                        lastY=rawy;  
                    }  
            }else {  
                isDrag=false;  
            }  
        break;  
        case MotionEvent.ACTION_UP:  
            //拖动状态结束  
            if (isDrag) {  
                setPressed(false);  
                int centerX=parentWidth / 2;  
                //抬起手的时候让DragButton在父控件做自动移动 靠边  
                if (rawx >= centerX) {  
                	// Moves by the remaining distance to the right edge; at X 400 with the sizes
                	// above, xBy is 500.
                	animate().setInterpolator(new DecelerateInterpolator()).setDuration(200).xBy(parentWidth-getWidth()-getX()).start();

                    Logger.logErrorWithSeparator(StringDecoder.decode(""), StringDecoder.decode("")+getX()+StringDecoder.decode("")+getWidth());
                    // mHandler uses the main looper, so the delayed half slide runs on the UI
                    // thread whatever thread runs this runnable.
                    ThreadUtils.executeDelayed(new Runnable() {
						@Override
						public void run() {
							try
							{//自动靠边
								mHandler.sendEmptyMessage(0);
							}
							catch(Throwable e)
							{
								e.printStackTrace();
							}
						} 
                    }, 2*1000);
                }else{  
                	// Animates the button from its current X to 0, the left edge, over 200 ms.
                	ObjectAnimator animator = ObjectAnimator.ofFloat(DragFloatActionButton.this, StringDecoder.decode(""), DragFloatActionButton.this.getX(),0);
                	animator.setInterpolator(new DecelerateInterpolator());
                	animator.setDuration(200);
                	animator.start();
                    Logger.logErrorWithSeparator(StringDecoder.decode(""), StringDecoder.decode("")+getX()+StringDecoder.decode("")+getWidth());
				    ThreadUtils.executeDelayed(new Runnable() {
						@Override
						public void run() {
							try
							{//自动靠边
								mHandler.sendEmptyMessage(1);
							}
							catch(Throwable e)
							{
								e.printStackTrace();
							}
						}
                    }, 2*1000);                
                }  
            }  
            break;  
        }  
        // Each event is also handed to the Button's own touch handling.
        return super.onTouchEvent(event);  
    }  
  
}
