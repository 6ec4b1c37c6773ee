/*
 * Shows a client's photo reports in a grid and lets the user add one: a dialog takes a comment,
 * the camera writes a JPEG into app storage, and the file goes to UploadService while a report
 * record is written to the Firebase database. onCreate reads the client id from the intent, feeds
 * the view model's LiveData into the grid adapter, and hooks up the add button and item taps.
 * Adding runs addNewGeneralViewPhotos, then checkPermissions, then dispatchTakePictureIntent
 * (directly or from onRequestPermissionsResult), then createImageFile. onActivityResult then ends
 * in uploadToFirebase. The pending report and the camera file path are the state carried along
 * that chain and across recreation.
 */
package ua.kt.mobiletrade.screens.photostands.photos;

import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ua.kt.mobiletrade.App;
import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.db.firebase.FirebaseDb;
import ua.kt.mobiletrade.model.bo.Client;
import ua.kt.mobiletrade.model.bo.PhotoReportType;
import ua.kt.mobiletrade.model.service.uploadphoto.UploadService;
import ua.kt.mobiletrade.model.tools.SharedHelper;
import ua.kt.mobiletrade.screens.photostands.photo_tools.GridAdapter;
import ua.kt.mobiletrade.screens.photostands.photo_tools.Photo;
import ua.kt.mobiletrade.tools.ImageHelper;
import ua.kt.mobiletrade.tools.aac.ViewModelFactory;

/**
 * Each instance serves one client, whose id comes from the intent extras; other methods read the
 * report kind through the overridable getters rather than fixed values.
 */
public class PhotoGeneralActivity extends AppCompatActivity {


    private static final String TAG = "PhotoGeneralActivity";
    /**
     * Two distinct request codes let onRequestPermissionsResult and onActivityResult tell the
     * permission reply from the camera reply.
     */
    private static final int PERMISSIONS_PHOTO_REQUEST = 555;
    private static final int REQUEST_IMAGE_CAPTURE = 556;

    private FloatingActionButton fab;
    private GridView mGridView;
    private GridAdapter adapter;
    /**
     * Replaced by each list the LiveData emits, so item taps index the same list the adapter
     * shows; it stays empty until the first emission.
     */
    private ArrayList<Photo> mPhotoArrayList = new ArrayList<>();
    /**
     * Only the id comes from the intent; the name stays the placeholder "None" and is copied into
     * each report.
     */
    private Client mClient = new Client();

    /**
     * Absolute path of the file the camera writes into. createImageFile sets it before capture and
     * onActivityResult reads it, so it has to stay set between the two, and is kept in the saved
     * state with the comment below in case the activity is recreated meanwhile.
     */
    private String mCurrentPhotoPath;
    /**
     * The report being added: created when the dialog's add button is tapped, then filled in and
     * written by uploadToFirebase; its comment is what onSaveInstanceState keeps.
     */
    private Photo generalViewPhoto;
    /**
     * Public and static, so each onCreate of this class or a subclass replaces it.
     */
    public static PhotoFacadeViewModel viewModel;

    /**
     * Source of the manager id and name stamped on each report.
     */
    @Inject
    public SharedHelper sharedHelper;

    /**
     * Must be injected before onCreate asks ViewModelProviders for the view model.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getApplication();
        // Injection has to come first: viewModelFactory stays null until this call, and the view
        // model lookup needs it.
        app.getApplicationComponent().inject(this);
        setContentView(R.layout.activity_photo_facade);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhotoFacadeViewModel.class);

        // Throws IllegalArgumentException when the extras lack partnerPointId or hold null for it,
        // so the screen cannot open without that id.
        final PhotoGeneralActivityArgs args = PhotoGeneralActivityArgs.fromBundle(getIntent().getExtras());
        viewModel.setClientUid(args.getPartnerPointId());

        mClient.setClientId(args.getPartnerPointId());
        mClient.setClientName("None");

        // A restore happens only if onSaveInstanceState saw a pending report; only the camera path
        // and the comment text come back, and the photo is rebuilt from that text.
        if (savedInstanceState != null && savedInstanceState.containsKey("photoComments")) {
            mCurrentPhotoPath = savedInstanceState.getString("photoPath");
            generalViewPhoto = new Photo(savedInstanceState.getString("photoComments"));
        }

        mGridView = findViewById(R.id.photo_facade_grid);
        // The adapter starts on the empty list; the observer below pushes each new list into it.
        adapter = new GridAdapter(mPhotoArrayList, this);
        fab = findViewById(R.id.fab);

        mGridView.setAdapter(adapter);
        getPhotos().observe(this, generalViewPhotos -> {
            // Swapping the field as well as the adapter's data keeps position-based taps in step
            // with what is shown.
            mPhotoArrayList = generalViewPhotos;
            adapter.setData(mPhotoArrayList);
        });

        fab.setOnClickListener(v -> addNewGeneralViewPhotos());

        mGridView.setOnItemClickListener((parent, view, position, id) -> openImage(mPhotoArrayList.get(position)));

        Toolbar toolbar = findViewById(R.id.activity_photofacade_toolbar);
        toolbar.setTitle(getTitleRes());
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * PhotoFacadeActivity overrides these four: the toolbar title, the photos shown, the report
     * path and the upload type.
     */
    protected int getTitleRes() {
        return R.string.general_views;
    }

    protected LiveData<ArrayList<Photo>> getPhotos() {
        return viewModel.getGeneralViewsPhotos();
    }

    protected String getReportsPath() {
        return "clientGeneralViewsReports/";
    }

    protected PhotoReportType getReportType() {
        return PhotoReportType.GeneralView;
    }

    /**
     * Opens a full-screen dialog with the photo, its date and a status caption chosen from the
     * confirm string.
     */
    private void openImage(Photo photo) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.item_pageview);
        ImageView image = dialog.findViewById(R.id.dialog_image);
        TextView comment = dialog.findViewById(R.id.comments);
        TextView date = dialog.findViewById(R.id.date);

        // Only exceptions thrown while building the Glide request are caught here; the placeholder
        // shows until the image arrives, and the fetched data and decoded image are both cached on
        // disk.
        try {
            Glide.with(this)
                    .load(photo.getDownloadPhotoUrl())
                    .placeholder(R.drawable.ic_cloud_upload_white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        // Expects the millisecond string that uploadToFirebase stores as the time stamp; a
        // non-numeric value throws NumberFormatException here.
        cal.setTimeInMillis(Long.parseLong(photo.getTimeStamp()));

        // The confirm value is compared as text: "null" means not yet reviewed, while "true" and
        // "false" add the photo's comments on a green or red background. Any other text leaves the
        // caption as the layout defines it.
        switch (photo.getConfirm()) {
            case "null":
                comment.setText(getString(R.string.wait_stand));
                break;
            case "true":
                comment.setText(getString(R.string.confirm_stand, photo.getComments()));
                comment.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                break;
            case "false":
                comment.setText(getString(R.string.not_confirm_stand, photo.getComments()));
                comment.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                break;
        }

        // Formatted in the device's default time zone, since Calendar.getInstance uses it.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        date.setText(sdf.format(cal.getTime()));

        dialog.show();
    }

    //============================== Photo Interaction ===========================================

    private void addNewGeneralViewPhotos() {
        // The comment is asked for first, so the report object exists before the camera can start
        // from the add button.
        final Dialog dialog = new Dialog(PhotoGeneralActivity.this, R.style.Base_Theme_AppCompat_Dialog);
        dialog.setContentView(R.layout.dialog_general_view_report);

        TextView btnCancel = dialog.getWindow().findViewById(R.id.report_dialog_cancel);
        TextView btnAdd = dialog.getWindow().findViewById(R.id.report_dialog_add_photo);

        EditText tInput = dialog.getWindow().findViewById(R.id.report_dialog_comments);

        btnAdd.setOnClickListener(v -> {
            // An empty field still passes this check and gives a report with an empty comment.
            if (tInput.getText() != null) {
                generalViewPhoto = new Photo(tInput.getText().toString());
                // If every permission is already held, the camera starts now. Otherwise
                // checkPermissions asks for the missing ones and onRequestPermissionsResult starts
                // the camera. The dialog closes in both cases.
                if (checkPermissions(PERMISSIONS_PHOTO_REQUEST)) {
                    dispatchTakePictureIntent();
                }
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();

        if (ActivityCompat.checkSelfPermission(PhotoGeneralActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(PhotoGeneralActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_PHOTO_REQUEST) {

            // Starts true so the loop only has to look for a denial.
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                }
            }
            // The system sends an empty result array when the request is interrupted; that array
            // would pass the loop, so the length check keeps the camera closed in that case.
            if (grantResults.length > 0 && allGranted) {
                dispatchTakePictureIntent();
            }
        }
    }

    private void dispatchTakePictureIntent() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                photoFile = createImageFile();
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException. The catch below logs that,
                    // and the camera does not start.
                    Uri photoURI = FileProvider.getUriForFile(this,
                            "ua.kt.mobiletrade",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                }
            }
        } catch (Exception e) {
            // Any failure ends here, including an IOException from createImageFile; the user gets
            // no message and no capture starts.
            Crashlytics.logException(e);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts random characters between prefix and suffix, so two captures in the
        // same second still get separate files.
        File image = File.createTempFile(
                imageFileName,      /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save the file path for processing and upload after capture
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Returns true only when all five permissions are held. Otherwise it requests just the missing
     * ones under requestCode and returns false. For example, with camera and storage granted but
     * no location, it asks for the two location permissions and the capture waits for the reply.
     */
    private boolean checkPermissions(final int requestCode) {
        List<String> permissionsList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(PhotoGeneralActivity.this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(android.Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(PhotoGeneralActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(PhotoGeneralActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(PhotoGeneralActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(PhotoGeneralActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!permissionsList.isEmpty()) {
            String[] newPermissions = new String[permissionsList.size()];
            permissionsList.toArray(newPermissions);

            ActivityCompat.requestPermissions(PhotoGeneralActivity.this, newPermissions, requestCode);
            return false; //запросили --> ещё не получили
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request is handled here. Any result other than RESULT_OK, such as the
        // user backing out, shows a toast and uploads nothing.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == RESULT_OK) {
                try {
                    // Puts the photo upright and downscales it in place; it is uploaded only if
                    // that succeeded.
                    if (new ImageHelper().compressAndRotatePhoto(mCurrentPhotoPath)) {
                        uploadToFirebase();
                    }
                } catch (Exception e) {
                    // A failure in processing or upload is only logged; in that case the report
                    // record is not written.
                    Crashlytics.logException(e);
                }
            } else {
                Log.d(TAG, "Cancelled photo");
                Toast toast = Toast.makeText(this, getResources().getString(R.string.text_cancelled), Toast.LENGTH_LONG);
                toast.show();
            }
        }

    }

    /**
     * Relies on the capture flow having set mCurrentPhotoPath and a non-null generalViewPhoto
     * before it is called.
     */
    public void uploadToFirebase() {
        // Path is getReportsPath() + <clientId>/<current millis>. The same string goes to
        // UploadService and to the record written below, so both refer to one entry.
        String referenceChild = getReportsPath() + mClient.getClientId() + "/" + String.valueOf(System.currentTimeMillis());

        Intent intent = new Intent(this, UploadService.class);
        intent.putExtra("localFilePath", mCurrentPhotoPath);
        intent.putExtra("databaseReference", referenceChild);
        intent.putExtra("photoReportType", getReportType());
        // The service gets the local path, the database path and the report type. The record below
        // is written right after the service starts, not after the upload finishes.
        startService(intent);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String dateString = sdf.format(calendar.getTime());

        generalViewPhoto.setDate(String.valueOf(System.currentTimeMillis()));
        generalViewPhoto.setClientId(mClient.getClientId());
        generalViewPhoto.setClientName(mClient.getClientName());
        generalViewPhoto.setManagerId(sharedHelper.getLegacyManager().managerId);
        generalViewPhoto.setManagerName(sharedHelper.getLegacyManager().name);
        // This second setDate leaves the stored date as the dd/MM/yyyy string; the millisecond
        // string goes into the time stamp, which openImage parses.
        generalViewPhoto.setDate(dateString);
        generalViewPhoto.setTimeStamp(String.valueOf(calendar.getTimeInMillis()));
        generalViewPhoto.setLatitude(0.0);
        generalViewPhoto.setLongitude(0.0);

        // setValue writes the whole Photo object at referenceChild and replaces whatever was
        // stored there.
        FirebaseDb.INSTANCE.getDatabase().getReference(referenceChild).setValue(generalViewPhoto);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only while a report is pending; onCreate checks for the photoComments key before
        // restoring.
        if (generalViewPhoto != null) {
            outState.putString("photoPath", mCurrentPhotoPath);
            outState.putString("photoComments", generalViewPhoto.getComments());
        }
    }

    //============================== Toolbar ===========================================

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this activity and returns to whatever is beneath it in
        // the back stack.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
