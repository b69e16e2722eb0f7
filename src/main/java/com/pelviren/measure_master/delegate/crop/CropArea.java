/*
 * Keeps a square touch zone centred on each corner point of a crop area, one for each x,y pair in
 * chooseArea, so a touch can be tested against each corner.
 */
package com.pelviren.measure_master.delegate.crop;

import android.graphics.PointF;
import android.graphics.RectF;

import com.pelviren.measure_master.app.MeasureApp;

import java.util.ArrayList;
import java.util.List;

public  class CropArea {
    /**
     * Side length of each square, computed once when the class loads.
     */
    public static float rectWid= MeasureApp.getInstance().getScale()* 50;//按一定比例缩放
    public List<RectF> touchRectFs;  //各角的触摸区域集合
    public float[] chooseArea;//各角的坐标点集合，x、y 交替存放
    public int recFlag = -1;

    public CropArea(float[] chooseArea) {
        this.chooseArea = chooseArea;
        init();
    }

    private void init() {
        touchRectFs = new ArrayList<>();
        for (int i = 0; i < chooseArea.length / 2; i++) {
            RectF rectF = new RectF();   //点击触摸区域
            touchRectFs.add(rectF);
        }
        setPressedLoc();
    }

    /**
     * Call this again after chooseArea changes so the squares follow the points; for example, with
     * rectWid 100, the point (200,300) gives (150,250,250,350).
     */
    public void setPressedLoc() {
        float dis = rectWid / 2;
        for (int i = 0; i < touchRectFs.size(); i++) {
            PointF pointF = new PointF(chooseArea[i * 2], chooseArea[i * 2 + 1]);
            touchRectFs.get(i).set(pointF.x - dis, pointF.y - dis, pointF.x + dis, pointF.y + dis);
        }
    }
}
