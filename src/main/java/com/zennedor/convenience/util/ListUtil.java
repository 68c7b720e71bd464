/*
 * Splits a menu list into consecutive pages of at most pagerCount items each. The pages come from
 * subList, so they are views backed by datalist. datalist must not be null, and a pagerCount of
 * zero throws ArithmeticException at the modulo. An empty list gives no pages.
 */
package com.zennedor.convenience.util;

import com.zennedor.convenience.entity.HomeMenuEntity;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {
    /**
     * @param datalist   列表实体
     * @param pagerCount 每一页放几个实体
     * @return 返回一个拆分好的列表实体
     * <p>
     * 原理，将list分成n个list,装成每页的实体list
     */
    public static List<List<HomeMenuEntity>> getList(List<HomeMenuEntity> datalist, int pagerCount) {
        List<List<HomeMenuEntity>> list = new ArrayList<>();
        System.out.println(datalist.toString());
        // Example: 10 items with pagerCount 4 leave a remainder of 2, so the loop runs 3 times and
        // adds [0,4), [4,8) and finally [8,10), since 12 exceeds the size. With 8 items the second
        // branch adds [0,4) and [4,8).
        if (datalist.size() % pagerCount != 0) {
            for (int i = 0; i < datalist.size() / pagerCount + 1; i++) {
                int start = i * pagerCount;
                int end = start + pagerCount;
                if (end < datalist.size()) {
                    list.add(datalist.subList(start, end));//数据列表
                } else if (end > datalist.size()) {
                    list.add(datalist.subList(start, datalist.size()));//数据列表
                } else if (datalist.size() < pagerCount) {
                    list.add(datalist.subList(0, datalist.size()));//数据列表
                }
            }
        } else if ((datalist.size() % pagerCount) == 0) {
            for (int i = 0; i < datalist.size() / pagerCount; i++) {
                int start = i * pagerCount;
                int end = start + pagerCount;
                if (end <= datalist.size()) {
                    list.add(datalist.subList(start, end));//数据列表
                } else if (end > datalist.size()) {
                    list.add(datalist.subList(start, datalist.size()));//数据列表
                } else if (datalist.size() < pagerCount) {
                    list.add(datalist.subList(0, datalist.size()));//数据列表

                }
            }
        }

        return list;
    }

}
