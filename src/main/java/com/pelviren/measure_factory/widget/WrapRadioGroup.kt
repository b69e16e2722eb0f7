/*
 * A RadioGroup that lays its children out left to right and wraps them onto new rows when the next
 * one would pass the available width. onMeasure and onLayout apply the same wrap test, using each
 * child's measured width plus its left and right margins against the width minus horizontal
 * padding, so the rows placed in onLayout add up to the height reported by onMeasure. GONE
 * children are skipped by both passes.
 */
package com.pelviren.measure_factory.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * 测量因子——自动换行的组件
 */
class WrapRadioGroup : RadioGroup {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        private val TAG = "RadioGroupEx"
    }

    /**
     * Sums row heights, where each row is as tall as its tallest child including margins. The
     * widest row sets the width. For example, with width 300, padding 10 and 10, and three
     * children 120 wide, the third child wraps (360 + 20 > 300), giving two rows and a content
     * width of 240.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        //1.测量孩子
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        //2.设置自己的大小
        var width: Int = 0
        var height: Int = 0

        //自己创建一些临时变量，加载累加 行高byhand 行宽byhand
        var lineWidth = 0
        var lineHeight = 0

        val count = childCount
        if (count > 0) {
            for (i in 0 until count) {//i:0~count-1
                val childView = getChildAt(i)
                val mlp = childView.layoutParams as MarginLayoutParams
                //拿到孩子占的宽
                val childWidth = childView.measuredWidth + mlp.leftMargin + mlp.rightMargin

                // A GONE child changes neither the row width nor the row height.
                if (childView.visibility == GONE) {
                    // A gone child takes no space and never starts a new line.
                } else if (lineWidth + childWidth + paddingLeft + paddingRight > sizeWidth) {
                    // The child does not fit on the current row, so that row is closed: its width
                    // counts toward the widest row and its height is added. A first child wider
                    // than the space also lands here, adding an empty row of height 0.
                    width = Math.max(lineWidth, width)
                    height += lineHeight

                    // The new row starts with this child alone, so its height and width replace
                    // the old values rather than add to them.
                    lineHeight = childView.measuredHeight + mlp.topMargin + mlp.bottomMargin
                    lineWidth = childWidth
                } else {
                    lineWidth += childWidth
                    lineHeight = Math.max(lineHeight, childView.measuredHeight + mlp.topMargin + mlp.bottomMargin)
                }

                // The last row is never closed by a wrap, so it is added here. This runs even when
                // the last child is GONE, which still closes the row built so far.
                if (i == count - 1) {
                    height += lineHeight
                    width = Math.max(lineWidth, width)
                }
            }
        }
        // Padding is added once, after all rows are summed, because the wrap test above already
        // counts it.
        width += paddingLeft + paddingRight
        height += paddingTop + paddingBottom
        // An EXACTLY spec keeps the size it was given. Any other mode uses the computed content
        // size as is.
        setMeasuredDimension(
            if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else width,
            if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else height
        )
    }


    /**
     * 摆放孩子
     * changed:时候有改变  true causechange的时候layout
     * l,t es  相对于layout viewgroup
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Places children row by row, using the layout's own width r - l in the same wrap test as
        // onMeasure.
        val count = childCount
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0

        if (count > 0) {
            for (i in 0 until count) {
                val childView = getChildAt(i)
                if (childView.visibility == GONE) continue
                val mlp = childView.layoutParams as MarginLayoutParams

                val widthWithM = mlp.leftMargin + childView.measuredWidth + mlp.rightMargin

                // With r - l = 300, paddings of 10, and left at 250, a child 60 wide gives 60 +
                // 250 + 10 > 300, so it moves to the next row.
                if (widthWithM + left + paddingRight > r - l) {
                    //左边越界到下一行
                    left = paddingLeft
                    top += lineHeight  //高度累加
                    lineHeight = getChildAt(i).measuredHeight + mlp.topMargin + mlp.bottomMargin
                } else {//够摆放
                    lineHeight = Math.max(lineHeight, childView.measuredHeight + mlp.topMargin + mlp.bottomMargin)
                }

                // Margins offset the child inside the slot it takes up. The slot itself spans from
                // left to left plus margins plus width.
                val childLeft = left + mlp.leftMargin
                val childTop = top + mlp.topMargin
                val childRight = childLeft + childView.measuredWidth
                val childBottom = childTop + childView.measuredHeight
                childView.layout(childLeft, childTop, childRight, childBottom)

                // Moves the cursor past this child's full width, margins included, so the next
                // child on the row starts right after it.
                left += mlp.leftMargin + childView.measuredWidth + mlp.rightMargin
            }
        }
    }
}
