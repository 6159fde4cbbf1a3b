/*
 * Public fields; list begins empty so it can be iterated before data arrives, and totalCount
 * starts at 0.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作计划分页包；列表初始为空，未解析时也可直接遍历。
 */
public class WorkPlanBeanPark {

    public int totalCount;
    public List<WorkPlanBean> list = new ArrayList<>();
}
