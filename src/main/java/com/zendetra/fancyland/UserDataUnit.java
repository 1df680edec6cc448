/*
 * Lazily created singleton that holds the user's light-control choices (selected swatch indices,
 * brightness, mode speed, music and microphone settings) in fields, loads them once from the
 * "config" preferences and writes each change straight back. It also builds swatch lists of
 * DiyBean items: three fixed lists computed once in memory, and three custom lists stored as Gson
 * JSON in their own preference files. The colour, ct and dim selection indices decide which custom
 * entry is flagged selected by the getters and which entry the modify methods edit.
 * MyApplication.getContext() must already return a context when getInstance is first called.
 */
package com.zendetra.fancyland;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.zendetra.fancyland.colorPicer.DiyBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UserDataUnit {
    private int colorSelectIndex;
    private int ctSelectIndex;
    private int dimSelectIndex;
    private int brightness;
    private int colorPickerSelectIndex;
    private SharedPreferences spf;
    private static UserDataUnit instance;
    private boolean isShowColorPickerView;
    private int modelSelectIndex;

    private int rgbSortIndex;

    private int modeSpeed;
    private int misicPlayIndex;
    private int misicPlayModel;
    private int deviceMicModelIndex;
    private int deviceMicModelSensitivity;

    private int misicModeIndex;

    private  int micModelSensitivity;

    /**
     * Milliseconds between two sends while a slider or picker is held.
     */
    public static final int sendDuration = 50;

    /**
     * Reads every stored value once; later writes to the same preference files by other code are
     * not re-read into these fields.
     */
    private UserDataUnit(){
        initData();
    }

    private void initData(){
        misicModeIndex = getUserSpf().getInt("misicModeIndex", 0);
        colorSelectIndex = getUserSpf().getInt("ColorSelectIndex", 0);
        ctSelectIndex = getUserSpf().getInt("CtSelectIndex", 0);
        dimSelectIndex = getUserSpf().getInt("DimSelectIndex", 0);
        colorPickerSelectIndex = getUserSpf().getInt("ColorPickerSelectIndex", 0);
        modelSelectIndex = getUserSpf().getInt("ModelSelectIndex", 0);
        // The colour picker view defaults to shown, unlike the index fields, which default to 0.
        isShowColorPickerView = getUserSpf().getBoolean("IsShowColorPickerView", true);

        misicPlayIndex = getUserSpf().getInt("MisicPlayIndex",0);
        misicPlayModel = getUserSpf().getInt("MisicPlayModel",0);
        // Mode speed, both sensitivities and brightness default to 100 when never stored.
        modeSpeed = getUserSpf().getInt("ModeSpeed",100);

        deviceMicModelIndex = getUserSpf().getInt("DeviceMicModelIndex", 0);
        rgbSortIndex = getUserSpf().getInt("RgbSortIndex",0);

        deviceMicModelSensitivity = getUserSpf().getInt("DeviceMicModelSensitivity", 100);
        micModelSensitivity = getUserSpf().getInt("micModelSensitivity", 100);

        brightness = getUserSpf().getInt("brightness", 100);

        // Each custom list lives in a separate preference file named by its tag, not in "config";
        // when nothing is stored the list is empty, and the getters below then replace it with
        // defaults.
        customColorDiyBeanList = getList("CustomColorDiyBeanList");
        customCtDiyBeanList = getList("CustomCtDiyBeanList");
        customDimDiyBeanList = getList("CustomDimDiyBeanList");
    }

    /**
     * Opens the "config" file on first use and keeps it for every later read and write.
     */
    private SharedPreferences getUserSpf(){
        if (spf == null) {
            spf = MyApplication.getContext()
                    .getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return spf;
    }

    /**
     * The first call builds the instance, which runs initData and reads all stored values.
     */
    public static UserDataUnit getInstance(){
        if (instance == null) {
            instance = new UserDataUnit();
        }

        return instance;
    }

    public int getColorSelectIndex(){ return colorSelectIndex; }

    public void setShowColorPickerView(boolean showColorPickerView) {
        isShowColorPickerView = showColorPickerView;
        getUserSpf().edit().putBoolean("IsShowColorPickerView",isShowColorPickerView).apply();
    }

    public boolean isShowColorPickerView() {
        return isShowColorPickerView;
    }


    /**
     * Each setter updates the field first and then saves with apply(), so the getter sees the new
     * value at once while the disk write happens in the background.
     */
    public void setColorSelectIndex(int colorSelectIndex) {
        this.colorSelectIndex = colorSelectIndex;
        getUserSpf().edit().putInt("ColorSelectIndex",colorSelectIndex).apply();
    }

    public int getCtSelectIndex() {
        return ctSelectIndex;
    }

    public void setCtSelectIndex(int ctSelectIndex) {
        this.ctSelectIndex = ctSelectIndex;
        getUserSpf().edit().putInt("CtSelectIndex",ctSelectIndex).apply();
    }

    public int getDimSelectIndex() {
        return dimSelectIndex;
    }

    public int getMisicModeIndex() {
        return misicModeIndex;
    }

    public void setMisicModeIndex(int misicModeIndex) {
        this.misicModeIndex = misicModeIndex;
        getUserSpf().edit().putInt("misicModeIndex",misicModeIndex).apply();
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
        getUserSpf().edit().putInt("brightness",brightness).apply();
    }

    public void setDimSelectIndex(int dimSelectIndex) {
        this.dimSelectIndex = dimSelectIndex;
        getUserSpf().edit().putInt("DimSelectIndex",dimSelectIndex).apply();
    }

    public int getColorPickerSelectIndex() {
        return colorPickerSelectIndex;
    }

    public void setColorPickerSelectIndex(int colorPickerSelectIndex) {
        this.colorPickerSelectIndex = colorPickerSelectIndex;
        getUserSpf().edit().putInt("ColorPickerSelectIndex",colorPickerSelectIndex).apply();
    }

    public int getModeSpeed() {
        return modeSpeed;
    }

    public void setModeSpeed(int modeSpeed) {
        this.modeSpeed = modeSpeed;
        getUserSpf().edit().putInt("ModeSpeed",modeSpeed).apply();
    }

    public int getModelSelectIndex() {
        return modelSelectIndex;
    }

    public void setModelSelectIndex(int modelSelectIndex) {
        this.modelSelectIndex = modelSelectIndex;
        getUserSpf().edit().putInt("ModelSelectIndex",modelSelectIndex).apply();
    }

    public void setRgbSortIndex(int rgbSortIndex) {
        this.rgbSortIndex = rgbSortIndex;
        getUserSpf().edit().putInt("RgbSortIndex",rgbSortIndex).apply();
    }

    public int getRgbSortIndex() {
        return rgbSortIndex;
    }

    /**
     * size() is never negative, so only a null list is skipped and an empty list is stored as
     * "[]". The file name and the key are both tag, and commit() writes synchronously, unlike the
     * setters' apply().
     */
    public static <T> void setDataList(String tag, List<T> datalist) {
        if (null == datalist || datalist.size() < 0) {
            return;
        }
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(tag, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(tag, strJson);
        editor.commit();
    }

    /**
     * The TypeToken is fixed to List<DiyBean>, so whatever T the caller names, the JSON is parsed
     * into DiyBean objects; with nothing stored a new empty ArrayList is returned.
     */
    public static <T> List<T> getList(String tag){
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(tag, Context.MODE_PRIVATE);
        List<T> datalist = new ArrayList<T>();
        String strJson = sp.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<DiyBean>>() {}.getType();
        datalist = gson.fromJson(strJson, type);
        return datalist;
    }


    private List<DiyBean> fixedColorDiyBeanList;
    private List<DiyBean> fixedDimDiyBeanList;
    private List<DiyBean> fixedCtDiyBeanList;
    private List<DiyBean> customColorDiyBeanList;
    private List<DiyBean> customCtDiyBeanList;
    private List<DiyBean> customDimDiyBeanList;

    /**
     * Built on the first call and cached, so every caller gets the same list instance and any
     * change it makes lasts for the process lifetime.
     */
    public List<DiyBean> getFixedColorDiyBeanList() {
        if (fixedColorDiyBeanList == null) {
            fixedColorDiyBeanList = new ArrayList<>();
            List<Integer> colorInts = new ArrayList<>();
            colorInts.add(Color.RED);
            colorInts.add(Color.GREEN);
            colorInts.add(Color.BLUE);
            colorInts.add(Color.WHITE);
            colorInts.add(Color.CYAN);
            colorInts.add(Color.YELLOW);


            for (Integer colorInt : colorInts) {
                DiyBean diyBean = new DiyBean();
                diyBean.setTitle("");
                diyBean.setColor(colorInt);
                fixedColorDiyBeanList.add(diyBean);
            }
        }

        return fixedColorDiyBeanList;
    }


    public List<DiyBean> getFixedDimDiyBeanList() {
        if (fixedDimDiyBeanList == null) {
            fixedDimDiyBeanList = new ArrayList<>();
            List<Float> dimFloats = new ArrayList<>();
            dimFloats.add(0.5f);
            dimFloats.add(0.6f);
            dimFloats.add(0.7f);
            dimFloats.add(0.8f);
            dimFloats.add(0.9f);
            dimFloats.add(1.0f);


            for (Float dim : dimFloats) {
                // Example: 0.5 * 255.0 = 127.5 truncates to 127, giving title "50%", grey
                // rgb(127,127,127) and dim 127.
                int value = (int)(dim * 255.0);
                DiyBean diyBean = new DiyBean();
                diyBean.setTitle(String.format("%d",(int)(dim * 100)) + "%");
                diyBean.setColor(getDimerColor(value));
                diyBean.setDim(value);

                fixedDimDiyBeanList.add(diyBean);
            }
        }
        return fixedDimDiyBeanList;
    }

    /**
     * Equal red, green and blue give a grey whose lightness follows the dim value.
     */
    public static int getDimerColor(int dimerValue){
        return Color.rgb(dimerValue,dimerValue,dimerValue);
    }

    /**
     * Linear blend from rgb(210,240,250) at ct 0 to rgb(250,180,50) at ct 255. Example: ct 127
     * gives percent 0.498, so r = 229, g = 210, b = 150 after truncation.
     */
    public static int getColorWithCT(int ct){
        double percent = ct / 255.0f;
        int r = (int)(210 + 40 * percent);
        int g = (int)(240 - 60 * percent);
        int b = (int)(250 - 200 * percent);
        return Color.rgb(r,g,b);
    }

    public List<DiyBean> getFixedCtDiyBeanList() {
        if (fixedCtDiyBeanList == null) {
            fixedCtDiyBeanList = new ArrayList<>();
            List<Float> ctFloats = new ArrayList<>();
            ctFloats.add(0.0f);
            ctFloats.add(0.25f);
            ctFloats.add(0.5f);
            ctFloats.add(0.75f);
            ctFloats.add(0.9f);
            ctFloats.add(1.0f);


            for (Float ct : ctFloats) {
                DiyBean diyBean = new DiyBean();
                diyBean.setTitle(String.format("%d",(int)(ct * 100)) + "%");
                // Example: 0.25 gives title "25%" and ct (int)(63.75) = 63, which also picks the
                // swatch colour.
                diyBean.setColor(getColorWithCT((int)(ct * 255)));
                diyBean.setCt((int)(ct * 255));
                fixedCtDiyBeanList.add(diyBean);
            }
        }

        return fixedCtDiyBeanList;
    }

    public List<DiyBean> getCustomColorDiyBeanList() {
        // A missing or empty list is filled with six defaults in memory only; they reach storage
        // only when a modify call passes save true.
        if (customColorDiyBeanList == null || customColorDiyBeanList.size() == 0) {
            customColorDiyBeanList = new ArrayList<>();
            List<Integer> colorInts = new ArrayList<>();
            colorInts.add(Color.rgb(255, 165, 0));
            colorInts.add(Color.rgb(153, 50, 205));
            colorInts.add(Color.rgb(255, 192, 203));
            colorInts.add(Color.rgb(0, 240, 150));
            colorInts.add(Color.rgb(240, 250, 110));
            colorInts.add(Color.rgb(100, 240, 200));


            for (Integer colorInt : colorInts) {
                DiyBean diyBean = new DiyBean();
                diyBean.setTitle("");
                diyBean.setColor(colorInt);
                customColorDiyBeanList.add(diyBean);
            }
        }
        // Clears every flag and then marks the entry at colorSelectIndex; an index at or beyond
        // the size leaves nothing selected.
        for (DiyBean diyBean: customColorDiyBeanList) {
            diyBean.setSelected(false);
        }
        if(colorSelectIndex < customColorDiyBeanList.size()) {
            DiyBean select = customColorDiyBeanList.get(colorSelectIndex);
            select.setSelected(true);
        }

        return customColorDiyBeanList;
    }

    /**
     * Edits only the selected entry; while the list is still empty nothing changes. With save
     * false the edit stays in memory, and save true rewrites the whole list to its own file.
     */
    public void modifyCustomColorDiyBean(int color, boolean save) {
        if(colorSelectIndex < customColorDiyBeanList.size()) {
            DiyBean select = customColorDiyBeanList.get(colorSelectIndex);
            select.setColor(color);
        }

        if (!save) {
            return;
        }

        setDataList("CustomColorDiyBeanList",customColorDiyBeanList);
    }

    public List<DiyBean> getCustomCtDiyBeanList() {
        if (customCtDiyBeanList == null || customCtDiyBeanList.size() == 0) {
            customCtDiyBeanList = new ArrayList<>();
            List<Float> ctFloats = new ArrayList<>();
            ctFloats.add(0.4f);
            ctFloats.add(0.5f);
            ctFloats.add(0.6f);
            ctFloats.add(0.7f);
            ctFloats.add(0.8f);
            ctFloats.add(0.9f);


            for (Float ct : ctFloats) {
                DiyBean diyBean = new DiyBean();
                diyBean.setTitle(String.format("%d",(int)(ct * 100)) + "%");
                diyBean.setColor(getColorWithCT((int)(ct * 255)));
                diyBean.setCt((int)(ct * 255));
                customCtDiyBeanList.add(diyBean);
            }
        }

        for (DiyBean diyBean: customCtDiyBeanList) {
            diyBean.setSelected(false);
        }
        // Unlike the colour list there is no bounds check here: ctSelectIndex must be below the
        // list size (six for the defaults), or get throws IndexOutOfBoundsException.
        DiyBean select = customCtDiyBeanList.get(ctSelectIndex);
        select.setSelected(true);
        return customCtDiyBeanList;
    }

    public void modifyCustomCtDiyBean(int ct,int color, boolean save) {
        if(ctSelectIndex < customCtDiyBeanList.size()) {
            DiyBean select = customCtDiyBeanList.get(ctSelectIndex);
            // The title is rebuilt from ct on a 0 to 255 scale; example: 128 / 2.55 = 50.2,
            // formatted as "50%".
            select.setTitle(String.format("%.0f",ct / 2.55f) + "%");
            select.setColor(color);
            select.setCt(ct);
        }

        if (!save) {
            return;
        }
        setDataList("CustomCtDiyBeanList",customCtDiyBeanList);
    }

    public List<DiyBean> getCustomDimDiyBeanList() {
        if (customDimDiyBeanList == null || customDimDiyBeanList.size() == 0) {
            customDimDiyBeanList = new ArrayList<>();
            List<Float> dimFloats = new ArrayList<>();
            dimFloats.add(0.45f);
            dimFloats.add(0.55f);
            dimFloats.add(0.65f);
            dimFloats.add(0.75f);
            dimFloats.add(0.85f);
            dimFloats.add(0.95f);


            for (Float dim : dimFloats) {
                int value = (int)(dim * 255.0);
                DiyBean diyBean = new DiyBean();
                diyBean.setTitle(String.format("%d",(int)(dim * 100)) + "%");
                diyBean.setColor(getDimerColor(value));
                diyBean.setDim(value);

                customDimDiyBeanList.add(diyBean);
            }
        }
        for (DiyBean diyBean: customDimDiyBeanList) {
            diyBean.setSelected(false);
        }
        // dimSelectIndex must be below the list size, or get throws IndexOutOfBoundsException;
        // there is no bounds check as in the colour getter.
        DiyBean select = customDimDiyBeanList.get(dimSelectIndex);
        select.setSelected(true);

        return customDimDiyBeanList;
    }

    public void modifyCustomDimDiyBean(int dim,int color, boolean save) {
        if(dimSelectIndex < customDimDiyBeanList.size()) {
            DiyBean select = customDimDiyBeanList.get(dimSelectIndex);
            // Same percentage rule as for ct; example: dim 255 / 2.55 = 100, title "100%".
            select.setTitle(String.format("%.0f",dim / 2.55d) + "%");
            select.setColor(color);
            select.setDim(dim);
        }
        if (!save) {
            return;
        }

        setDataList("CustomDimDiyBeanList",customDimDiyBeanList);
    }

    public int getMisicPlayIndex() {
        return misicPlayIndex;
    }

    public void setMisicPlayIndex(int misicPlayIndex) {
        this.misicPlayIndex = misicPlayIndex;
        getUserSpf().edit().putInt("MisicPlayIndex",misicPlayIndex).apply();
    }

    public int getMisicPlayModel() {
        return misicPlayModel;
    }

    public void setMisicPlayModel(int misicPlayModel) {
        this.misicPlayModel = misicPlayModel;
        getUserSpf().edit().putInt("MisicPlayModel",misicPlayModel).apply();
    }

    public void setDeviceMicModelIndex(int deviceMicModelIndex) {
        this.deviceMicModelIndex = deviceMicModelIndex;
        getUserSpf().edit().putInt("DeviceMicModelIndex",deviceMicModelIndex).apply();
    }

    /**
     * This key is lower-case unlike most others; it must match the one read in initData, or the
     * stored value falls back to the default 100 on the next launch.
     */
    public void setMicModelSensitivity(int micModelSensitivity) {
        this.micModelSensitivity = micModelSensitivity;
        getUserSpf().edit().putInt("micModelSensitivity",micModelSensitivity).apply();
    }

    public int getMicModelSensitivity() {
        return micModelSensitivity;
    }

    public void setDeviceMicModelSensitivity(int deviceMicModelSensitivity) {
        this.deviceMicModelSensitivity = deviceMicModelSensitivity;
        getUserSpf().edit().putInt("DeviceMicModelSensitivity",deviceMicModelSensitivity).apply();
    }

    public int getDeviceMicModelIndex() {
        return deviceMicModelIndex;
    }

    public int getDeviceMicModelSensitivity() {
        return deviceMicModelSensitivity;
    }
}
