/*
 * Maps integer filter IDs to filter instances: six IDs get dedicated classes here, and every other
 * ID is passed to BaseFilterFactory.createBaseFilter.
 */
package com.tencent.filter.factory;

import com.microrapid.lensFlare.LensFlareFilter;
import com.microrapid.opencv.OpenCvFilter;
import com.tencent.base.BaseFilterFactory;
import com.tencent.filter.BaseFilter;
import com.tencent.filter.effect.ColorFilter;
import com.tencent.filter.art.BokehFilter;
import com.tencent.filter.art.ArtFilter;
import com.tencent.factory.custom.DefaultFilter;

public class FilterFactory extends BaseFilterFactory
{

    public static BaseFilter createFilter(int i)
    {
        switch(i)
        {
        // Any ID without a case here is handed to the base factory unchanged.
        default:
            return BaseFilterFactory.createBaseFilter(i);

        case 82:
            return new BokehFilter();

        case 203: 
            return new LensFlareFilter();

        case 126:
            return new OpenCvFilter();

        case 218: 
            return new ColorFilter();

        case 231: 
            return new DefaultFilter();

        case 109:
            return new ArtFilter();
        }
    }
}
