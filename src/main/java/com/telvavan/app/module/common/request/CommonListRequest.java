/*
 * Holds the filter and paging parameters of a list query as a serializable bean: a keyword,
 * several numeric ids, a query type, and an offset plus a max page size that falls back to 9999.
 */
package com.telvavan.app.module.common.request;

import java.io.Serializable;

public class CommonListRequest implements Serializable
{
    private String keyWord;

    private long staffId;

    /**
     * Starts at 9999, so a request whose max is never set asks for up to 9999 rows.
     */
    private int max = 9999;

    private int offset;

    private long curStaffId;

    private long bUnitId;

    private long regionId;//区域id

    private int queryType;

    public String getKeyWord()
    {
        return keyWord;
    }

    public void setKeyWord(String keyWord)
    {
        this.keyWord = keyWord;
    }

    public long getStaffId()
    {
        return staffId;
    }

    public void setStaffId(long staffId)
    {
        this.staffId = staffId;
    }

    public int getMax()
    {
        // A stored 0 reads back as 9999, so setMax(0) gives getMax() == 9999 and zero never means
        // an empty page; setMax(20) reads back as 20, and negative values are returned unchanged.
        return max == 0 ? 9999 : max;
    }

    public void setMax(int max)
    {
        this.max = max;
    }

    public int getOffset()
    {
        return offset;
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public long getCurStaffId()
    {
        return curStaffId;
    }

    public void setCurStaffId(long curStaffId)
    {
        this.curStaffId = curStaffId;
    }

    public long getbUnitId()
    {
        return bUnitId;
    }

    public void setbUnitId(long bUnitId)
    {
        this.bUnitId = bUnitId;
    }

    public long getRegionId()
    {
        return regionId;
    }

    public void setRegionId(long regionId)
    {
        this.regionId = regionId;
    }

    public int getQueryType()
    {
        return queryType;
    }

    public void setQueryType(int queryType)
    {
        this.queryType = queryType;
    }
}
