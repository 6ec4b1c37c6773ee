package ua.kt.mobiletrade.screens.photostands.photos;

import android.arch.lifecycle.LiveData;

import java.util.ArrayList;

import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.model.bo.PhotoReportType;
import ua.kt.mobiletrade.screens.photostands.photo_tools.Photo;

/**
 * The general-view photo screen for facade photos: reads and writes clientFacadeReports/<clientId>
 * and uploads as PhotoReportType.Facade. partnerPointId comes from the intent extras as there.
 */
public class PhotoFacadeActivity extends PhotoGeneralActivity {

    @Override
    protected int getTitleRes() {
        return R.string.action_facade;
    }

    @Override
    protected LiveData<ArrayList<Photo>> getPhotos() {
        return viewModel.getFacadePhotos();
    }

    @Override
    protected String getReportsPath() {
        return "clientFacadeReports/";
    }

    @Override
    protected PhotoReportType getReportType() {
        return PhotoReportType.Facade;
    }
}
