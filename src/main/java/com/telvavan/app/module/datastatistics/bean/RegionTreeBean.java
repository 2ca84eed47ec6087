/*
 * Models a three-level selection tree in which each region holds a list of units and each unit
 * holds a list of departments. Every level carries its own id, name and selected flag. The flags
 * are independent: setting one on a region changes nothing in its units or departments, so any
 * cascade or roll-up of selection is left to the caller.
 */
package com.telvavan.app.module.datastatistics.bean;

import java.util.List;

/**
 * 区域树：区域 → 单位 → 部门
 */
public class RegionTreeBean {
    private long regionId;
    private String regionName;
    private boolean selected;
    /**
     * Stays null until setbUnitList is called, so code walking the tree must allow for a region
     * with no list.
     */
    private List<UnitBean> bUnitList;

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<UnitBean> getbUnitList() {
        return bUnitList;
    }

    public void setbUnitList(List<UnitBean> bUnitList) {
        this.bUnitList = bUnitList;
    }

    /** 单位 */
    public class UnitBean {
        /**
         * UnitBean is a non-static inner class, so creating one directly needs an enclosing
         * RegionTreeBean instance, as in region.new UnitBean().
         */
        private long bUnitId;
        private String bUnitName;
        /**
         * Stored separately from the region's flag and from each department's flag.
         */
        private boolean selected;
        /**
         * Like bUnitList, this stays null until set.
         */
        private List<DeptBean> deptList;

        public long getbUnitId() {
            return bUnitId;
        }

        public void setbUnitId(long bUnitId) {
            this.bUnitId = bUnitId;
        }

        public String getbUnitName() {
            return bUnitName;
        }

        public void setbUnitName(String bUnitName) {
            this.bUnitName = bUnitName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<DeptBean> getDeptList() {
            return deptList;
        }

        public void setDeptList(List<DeptBean> deptList) {
            this.deptList = deptList;
        }
    }

    /** 部门 */
    public class DeptBean {
        /**
         * DeptBean is an inner class of RegionTreeBean, not of UnitBean, so a department is
         * created from a region instance even though it is stored in a unit's list.
         */
        private long deptId;
        private String deptName;
        private boolean selected;

        public long getDeptId() {
            return deptId;
        }

        public void setDeptId(long deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
