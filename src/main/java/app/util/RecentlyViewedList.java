/*
 * Keeps items in most-recent-last order. Re-adding an item whose hashCode matches an existing one
 * moves it to the tail, and a new item that pushes the size past maxSize evicts the head.
 */
package app.util;

import java.util.LinkedList;

public class RecentlyViewedList<E> extends LinkedList<E> {

    int maxSize = Integer.MAX_VALUE;

    public void addToRecentlyViewed(E e){

        boolean alreadyViewed = false;
        for(int i=0;i<this.size();i++){
            E e1 = this.get(i);
            // Equal hash codes count as the same item even when equals differs.
            if(e1.hashCode() == e.hashCode()){
                alreadyViewed = true;
                this.remove(i);
                this.add(e);
                break;
            }
        }
        if(!alreadyViewed) {
            this.add(e);
            if(this.size()>maxSize){
                this.remove();
            }
        }
    }

    public void setMaxSize(int size){
        maxSize = size;
    }
}
