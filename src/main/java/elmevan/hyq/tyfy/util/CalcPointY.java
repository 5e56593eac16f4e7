/*
 * Maps a value's place within [min, max] to a pixel height above the bottom.
 */
package elmevan.hyq.tyfy.util;

/**
 * 折线图取点：数值在 [min, max] 中的位置换算成距底部的像素高度
 */
public class CalcPointY {

    public static float getPointY(int height, float value, float max, float min) {
        if (max == min) {
            // Equal bounds would divide by zero, so the point goes to mid-height. Otherwise,
            // height 200, value 75, min 50 and max 100 give 100.
            return height / 2f;
        }
        return height * (value - min) / (max - min);
    }
}
