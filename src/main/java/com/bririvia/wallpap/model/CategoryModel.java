/*
 * Maps a category JSON response through Gson into two lists: a top-level category array of name,
 * image and thumb entries, and a data array whose items each hold a cat1 list of image entries.
 * Keys missing from the payload leave the matching lists and strings null, and the getters return
 * them as they are.
 */
package com.bririvia.wallpap.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryModel {
    @SerializedName("category")
    private ArrayList<category> category;
    @SerializedName("data")
    private ArrayList<data> data;

    public ArrayList<data> getData() {
        return data;
    }

    public ArrayList<CategoryModel.category> getCategory() {
        return category;
    }

    /**
     * Each data element carries only cat1, so reaching an image takes
     * getData().get(i).getCat1().get(j).getImage(), with a null check at each list.
     */
    public class data{
        @SerializedName("cat1")
        private ArrayList<cat1> cat1;

        public ArrayList<CategoryModel.data.cat1> getCat1() {
            return cat1;
        }

        public class cat1{
            @SerializedName("image")
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
    public class category{
        @SerializedName("image")
        private String image;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
