package app.analytics;

import java.math.BigDecimal;

public class RatioUtil {

    /**
     * 计算两个数的比率
     *
     * @param input  输入的第一个数
     * @param output 输出的第二个数
     * @return 返回输入和输出的比率，保留2位小数
     */
    public static double ratio(int input, int output) {
        BigDecimal ratio = new BigDecimal(input / (float) output);
        return ratio.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
