package com.syranex.roadgidx9.base;

/**
 * <p>Notes: 常量类
 **/

public interface Constants {


    String CONFIG = "config";

    String VIDEO = "Movies";                     // Папка с видеозаписями

    String PATHJSON = "PathJson";                // Путь к файлу JSON, где хранятся видеоматериалы

    String RADARTYPE = "radarType";              // Тип радара

    String ISRECORDING = "isRecording";          // Текущая ли камера ведёт запись

    String ISSHOWPERMISSION = "isShowPermission";// Отображать ли алерт разрешений

    String IP = "ip";                            // IP-адрес удалённого хоста

    String HASNEWVERSION = "hasnewversion";      // Появилась ли новая версия

    String BRAND = "brand";                      // Марка устройства

    String AUDIOVERSIONCODE = "audioVersionCode";// Код версии аудио

    String RESOURCEVERSIONCODE = "resourceVersionCode";// Код версии ресурса

    String IMAGES = "Pictures";                  // Папка с изображениями

    int DISPLAYW = BaseApplication.instance.getResources().getDisplayMetrics().widthPixels;  // Ширина экрана

    int DISPLAYH = BaseApplication.instance.getResources().getDisplayMetrics().heightPixels; // Высота экрана

    float DENSITY = BaseApplication.instance.getResources().getDisplayMetrics().density;      // Плотность экрана

    String MODE_SW_ENABLE = "Mode_SW_Enable";     // Включить ли переключение камерами (передняя/задняя)

    String DEVICE_CONFIG = "device_config";       // Файл конфигурации устройства

}
