/*
 * Models a warehouse's storage positions as a four-level tree: area, then shelves, then layers,
 * then seats. Each WarehousePositionTree holds one area code and its shelf list, each shelf holds
 * its layers, and each layer holds its seats. Layers and seats carry a selected flag that callers
 * set and read. The area and shelf levels extend CascadeMenuBean while the lower two do not, and
 * only the outer class declares Serializable.
 */
package com.telvavan.app.module.warehouse.bean;

import com.telvavan.app.module.common.bean.CascadeMenuBean;

import java.io.Serializable;
import java.util.List;

/**
 * 仓库摆放位置
 */

public class WarehousePositionTree extends CascadeMenuBean implements Serializable {

    /**
     * 区域
     */
    private String areaNum;
    /**
     * 货架
     */
    private List<ShelfNumTree> shelfNums;

    public String getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    /**
     * Returns the stored list itself, or null if setShelfNums was never called, so callers must
     * check before iterating.
     */
    public List<ShelfNumTree> getShelfNums() {
        return shelfNums;
    }

    public void setShelfNums(List<ShelfNumTree> shelfNums) {
        this.shelfNums = shelfNums;
    }

    /**
     * 货架
     */
    public class ShelfNumTree extends CascadeMenuBean {

        /**
         * 货架
         */
        private String shelfNum;
        /**
         * 层
         */
        private List<LayerNumTree> layerNums;

        public String getShelfNum() {
            return shelfNum;
        }

        public void setShelfNum(String shelfNum) {
            this.shelfNum = shelfNum;
        }

        /**
         * Null until setLayerNums is called. The order of the list is the order the layers were
         * set.
         */
        public List<LayerNumTree> getLayerNums() {
            return layerNums;
        }

        public void setLayerNums(List<LayerNumTree> layerNums) {
            this.layerNums = layerNums;
        }
    }

    /**
     * 层
     */
    public class LayerNumTree {

        /**
         * 层数
         */
        private String layerNum;
        /**
         * 是否选中
         */
        private boolean isSelected;
        /**
         * 位置
         */
        private List<SeatNum> seatNums;

        public String getLayerNum() {
            return layerNum;
        }

        public void setLayerNum(String layerNum) {
            this.layerNum = layerNum;
        }

        /**
         * Defaults to false until setSelected is called. Nothing here clears the flag on other
         * layers, so several can be selected at once.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Returns the seat list as set, or null if none was set.
         */
        public List<SeatNum> getSeatNums() {
            return seatNums;
        }

        public void setSeatNums(List<SeatNum> seatNums) {
            this.seatNums = seatNums;
        }
    }

    /**
     * 位置
     */
    public class SeatNum {
        /**
         * 位置
         */
        private String name;
        /**
         * 是否选中
         */
        private boolean isSelected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Like the layer flag, this starts as false and is changed only through setSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }

}
