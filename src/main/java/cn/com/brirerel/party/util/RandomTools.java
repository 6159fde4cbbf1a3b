/*
 * Picks a random subset of a list without repeats and returns it in the list's original order,
 * after the constructor caps the count at the list size and fills a pool of every index.
 */
package cn.com.brirerel.party.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomTools<V> {
    private List<V> mList;

    private int mRandomNum;
    private List<Integer> mInnerRandom;
    private List<Integer> mUsedRandom;


    public RandomTools(List<V> list,int randomNum) throws Exception {
        if(list!=null && list.size()>0){
            int size = list.size();
            if(size<=randomNum){
                mRandomNum = size;
            }else{
                mRandomNum = randomNum;
            }
            this.mList = list;
            mInnerRandom = new ArrayList<>();
            for(int i=0;i<size;i++){
                mInnerRandom.add(i);
            }
            mUsedRandom = new ArrayList<>();
        }else {
            // A null or empty list is refused here, so every built instance has at least one index
            // in the pool.
            throw new Exception("WARNING.");
        }
    }

    /**
     * Draws indices out of the pool, then sorts them so elements come back in list order. The pool
     * and used list persist, so a second call adds new picks to the earlier ones, and once the
     * pool is empty nextInt(0) throws IllegalArgumentException.
     */
    public List<V> generateSubCollection(){
        List<V> retList = new ArrayList<>();
        for(int i=0;i<mRandomNum;i++){
            genInnerRandom();
        }
        Collections.sort(mUsedRandom);
        for(Integer idx: mUsedRandom){
            retList.add(mList.get(idx));
        }
        return retList;
    }

    private void genInnerRandom(){
        Random rand = new Random();
        int pos = rand.nextInt(mInnerRandom.size());
        int uused = mInnerRandom.get(pos);
        mUsedRandom.add(uused);
        mInnerRandom.remove(pos);
    }
}
