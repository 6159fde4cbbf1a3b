/*
 * Reads one carousel entry from a JSON object into a CarouselListBean. It matches the jumpUrl,
 * imagePath/resourcePath and title keys and skips every other key whole.
 */
package cn.com.brirerel.party.json.adapter;

import cn.com.brirerel.party.arch.bean.CarouselListBean;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * json轮播图对象
 */

public class CarouselListBeanTypeAdapter extends TypeAdapter<CarouselListBean> {

    @Override
    public void write(JsonWriter out, CarouselListBean value) throws IOException {

    }


    @Override
    public CarouselListBean read(JsonReader in) throws IOException {
        // Keys missing from the JSON leave the builder's defaults in place.
        CarouselListBean carouselListBean = new CarouselListBean.Builder().builder();

        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "jumpUrl":
                        carouselListBean.jumpUrl = in.nextString();
                        break;
                    // "imagePath" and "resourcePath" both fill resourcePath, and the later key
                    // wins. For example, {"imagePath":"x","resourcePath":"y"} yields "y".
                    case "imagePath":
                        carouselListBean.resourcePath = in.nextString();
                        break;
                    case "resourcePath":
                        carouselListBean.resourcePath = in.nextString();
                        break;
                    case "title":
                        carouselListBean.title = in.nextString();
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        } catch (IOException e) {
            throw e;
        }

        return carouselListBean;
    }

}
