/*
 * Turns the goods norms list into the beans that SpecificationView displays. Each norm becomes one
 * group named by its key, with one child option for each comma-separated piece of its value.
 */
package com.zennedor.convenience.util;

import android.text.TextUtils;

import com.zennedor.convenience.entity.GoodsClassfiyEntity;
import com.zennedor.convenience.view.SpecificationView;

import java.util.ArrayList;
import java.util.List;

public class SpecificationUtil {

    /**
     * 处理规格数据
     * @param normsList
     * @return
     */
    public static List<SpecificationView.SpecificationBean> createSpecification(List<GoodsClassfiyEntity.NormsList> normsList){
        // Null or empty input yields an empty list, never null, so callers can iterate without a
        // null check.
        List<SpecificationView.SpecificationBean> specificationBeans = new ArrayList<>();
        SpecificationView.SpecificationBean specificationBean;
        if(normsList!=null&&normsList.size()>0){
            for (int i = 0; i < normsList.size(); i++) {
                specificationBean = new SpecificationView.SpecificationBean();
                specificationBean.setSpecificationName(normsList.get(i).getKey());//规格名称
                //处理规格详情
                String[] specifications;
                // "red,blue" gives two options and "red" gives one. An empty or null value gives a
                // single empty-string option. Because split drops trailing empty pieces, "red,"
                // gives one option and a value made only of commas, such as ",", gives none.
                if(!TextUtils.isEmpty(normsList.get(i).getValue())){
                    if(normsList.get(i).getValue().contains(",")){
                        specifications = normsList.get(i).getValue().split(",");
                    }else{
                        specifications = new String[]{normsList.get(i).getValue()};
                    }
                }else{
                    specifications = new String[]{""};
                }
                List<SpecificationView.SpecificationBean.ChildSpecification> childList = new ArrayList<>();
                SpecificationView.SpecificationBean.ChildSpecification childSpecification;
                for (String key : specifications) {
                    childSpecification = new SpecificationView.SpecificationBean.ChildSpecification();
                    // Each option starts in the NORMAL status.
                    childSpecification.setStatus(SpecificationView.Status.NORMAL);
                    childSpecification.setSpecificationIntro(key);
                    childList.add(childSpecification);
                }
                specificationBean.setData(childList);
                specificationBeans.add(specificationBean);
            }
        }
        return specificationBeans;
    }

}
