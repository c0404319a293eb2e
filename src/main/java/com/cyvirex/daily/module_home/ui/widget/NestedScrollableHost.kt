/*
 * Wraps one scrollable child inside a ViewPager2 and decides, on each intercepted touch event,
 * whether ancestors may take over the gesture. On press it blocks parent interception. Once
 * movement passes the touch slop, it compares the gesture's axis with the pager's orientation and
 * asks the child whether it can still scroll that way. The intercept result is still the
 * FrameLayout's own, so this view only steers its parents.
 */
package com.cyvirex.daily.module_home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 *
 * 嵌套ViewPager2，实现父，子view滑动事件互相消费
 * 当子view滑动到非边界时，自身消费滑动事件
 * 当子View滑动到边界时，父view消费
 */
class NestedScrollableHost : FrameLayout {

    /**
     * Set in both constructors; weighted movement must exceed it before a move changes anything.
     */
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    private fun View?.canScroll(orientation: Int, delta: Float): Boolean {
        // 滑动退后的方向小于0（左、上），大于0（右，下）
        // delta < 0 => forward swipe
        // -delta => -1 : forward ; 1 : backward
        // view.canScrollHorizontally(direction) ===> view.canScrollHorizontally(-1): is the start there; view.canScrollHorizontally(1): is scroll  to the end
        val direction = -delta.sign.toInt()
        // 0 and 1 match ViewPager2's horizontal and vertical values; a null child reports false.
        return when (orientation) {
            0 -> this?.canScrollHorizontally(direction) ?: false
            1 -> this?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }


    private fun handleParentIntercept(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation

        // With no child, or a child that cannot scroll either way, nothing is requested and the
        // pager intercepts as usual.
        if (!child().canScroll(orientation, -1f) && !child().canScroll(orientation, 1f)) {
            return
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x; initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true) // viewPager2不处理滑动事件
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX; val dy = e.y - initialY

                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Movement along the pager's axis is halved, so a gesture counts as parallel only
                // when it is at least twice as long on that axis. Example: horizontal pager, dx
                // 20, dy 12, slop 8 gives scaledDx 10 and scaledDy 12, which counts as
                // perpendicular.
                val dragThresholdX = if (isVpHorizontal) 0.5f else 1f
                val scaledDx = dx.absoluteValue * dragThresholdX
                val dragThresholdY = if (isVpHorizontal) 1f else 0.5f
                val scaledDy = dy.absoluteValue * dragThresholdY

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (child().canScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }

            }
        }
    }

    // 向上查找最近的ViewPager2祖先
    private fun getParentViewPager(): ViewPager2? {
        // Gives null when no ancestor is a ViewPager2, and then handleParentIntercept does
        // nothing.
        var view: View? = parent as? View
        while (view != null && view !is ViewPager2) {
            view = view.parent as? View
        }
        return view as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun child(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
}
