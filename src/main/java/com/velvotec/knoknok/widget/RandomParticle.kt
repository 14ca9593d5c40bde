/*
 * Models one bitmap particle that bounces inside a width-by-height area. Either constructor takes
 * a bitmap, directly or decoded from a resource, places it at a random position and gives each
 * axis a random speed of 1 to 3 with a random sign. Each call to move() steps the position by the
 * speed, adds the x speed to rotate, and reflects off the edges. The edges are radius at the left
 * and top, and the area size minus the bitmap size at the right and bottom.
 */
package com.velvotec.knoknok.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import com.velvotec.common.AppGlobals
import java.util.Random

class RandomParticle {
    var id: Int
    var bitmap: Bitmap
    /**
     * Used only as the smallest allowed x and y. It does not size anything.
     */
    var radius = 1
    var rotate = 0f


    //屏幕的宽高
    var mMeasurePoint: Point

    //粒子的位置
    var positionX = 0

    var positionY = 0

    //粒子运动的方向以及速度
    var speedDirectionX = 0

    var speedDirectionY = 0

    constructor(width: Int, height: Int, idValue: Int, bitmap: Bitmap) {
        mMeasurePoint = Point(width, height)
        this.id = idValue
        this.bitmap = bitmap
        // The position falls in [radius, area minus bitmap size]. If the bitmap is larger than the
        // area, max is negative and Random.nextInt throws IllegalArgumentException.
        positionX = randomRange(radius, mMeasurePoint.x - bitmap.width)
        positionY = randomRange(radius, mMeasurePoint.y - bitmap.height)
        // randomRange(1, 3) gives 1, 2 or 3, and the coin flip picks the direction.
        speedDirectionX = randomRange(1, 3) * if (Random().nextBoolean()) 1 else -1
        speedDirectionY = randomRange(1, 3) * if (Random().nextBoolean()) 1 else -1
    }

    constructor(width: Int, height: Int, idValue: Int, resId: Int) {
        mMeasurePoint = Point(width, height)
        this.id = idValue
        bitmap =
            BitmapFactory.decodeResource(AppGlobals.getApplication().resources, resId)
        positionX = randomRange(radius, mMeasurePoint.x - bitmap.width)
        positionY = randomRange(radius, mMeasurePoint.y - bitmap.height)
        speedDirectionX = randomRange(1, 3) * if (Random().nextBoolean()) 1 else -1
        speedDirectionY = randomRange(1, 3) * if (Random().nextBoolean()) 1 else -1

    }


    //改变粒子的坐标
    fun move() {


        positionX += speedDirectionX
        positionY += speedDirectionY
        rotate += speedDirectionX.toFloat()
        if (positionX <= radius) {
            positionX = radius
            speedDirectionX *= -1
        }

        // Example: area width 100 and bitmap width 20 put the bound at 80. x 79 with speed 3
        // becomes 82, so it is clamped to 80 and the speed becomes -3.
        if (positionX >= mMeasurePoint.x - bitmap.width) {
            positionX = mMeasurePoint.x - bitmap.width
            speedDirectionX *= -1
        }

        if (positionY <= radius) {
            positionY = radius
            speedDirectionY *= -1
        }

        if (positionY >= mMeasurePoint.y - bitmap.height) {
            positionY = mMeasurePoint.y - bitmap.height
            speedDirectionY *= -1
        }


    }


    private fun randomRange(min: Int, max: Int): Int {
        val random = Random()
        // nextInt(max) lies in [0, max-1]. The modulo by max-min+1 leaves it unchanged when min is
        // 1, so the result is in [min, max]. Example: (1, 3) maps 0, 1, 2 to 1, 2, 3. A max of 0
        // returns min.
        return if (max == 0) min else random.nextInt(max) % (max - min + 1) + min
    }


}
