package com.green.ragdit.bkop;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MainActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private double lastDate = 0;
	
	private LinearLayout linea12;
	private LinearLayout linear1;
	private LinearLayout linear5;
	private LinearLayout lt;
	private TextView textview1;
	private LinearLayout linear3;
	private ScrollView vscroll1;
	private LinearLayout bg;
	private Switch switch1;
	private Switch switch2;
	private Switch switch3;
	private TextView bk1;
	private Switch switch4;
	private Switch switch5;
	private Switch switch6;
	private Switch switch7;
	private TextView bk2;
	private Switch switch8;
	private Switch switch11;
	private Switch switch10;
	private TextView bk3;
	private Switch switch9;
	private Switch switch12;
	private TextView bk4;
	private Button button1;
	private Button button2;
	
	private Intent folderPickerIntent = new Intent();
	private Intent freeFireIntent = new Intent();
	private Intent freeFireMaxIntent = new Intent();
	private Calendar now = Calendar.getInstance();
	private Intent YouTube = new Intent();
	private Intent tempIntent = new Intent();
	private int NEW_FOLDER_REQUEST_CODE = 0;
	private Uri muri;
	private Uri uri2;
	private DocumentFile mfile;
	private DocumentFile mfile1;
	private ProgressDialog prog;
	private Uri parenturi;
	private Uri desturi;
	private DocumentFile parentfile;
	private TimerTask bkriyaz;
	private SharedPreferences sp;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linea12 = findViewById(R.id.linea12);
		linear1 = findViewById(R.id.linear1);
		linear5 = findViewById(R.id.linear5);
		lt = findViewById(R.id.lt);
		textview1 = findViewById(R.id.textview1);
		linear3 = findViewById(R.id.linear3);
		vscroll1 = findViewById(R.id.vscroll1);
		bg = findViewById(R.id.bg);
		switch1 = findViewById(R.id.switch1);
		switch2 = findViewById(R.id.switch2);
		switch3 = findViewById(R.id.switch3);
		bk1 = findViewById(R.id.bk1);
		switch4 = findViewById(R.id.switch4);
		switch5 = findViewById(R.id.switch5);
		switch6 = findViewById(R.id.switch6);
		switch7 = findViewById(R.id.switch7);
		bk2 = findViewById(R.id.bk2);
		switch8 = findViewById(R.id.switch8);
		switch11 = findViewById(R.id.switch11);
		switch10 = findViewById(R.id.switch10);
		bk3 = findViewById(R.id.bk3);
		switch9 = findViewById(R.id.switch9);
		switch12 = findViewById(R.id.switch12);
		bk4 = findViewById(R.id.bk4);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				_LoadingProgressBar(true, "Loading...");
				bkriyaz = new TimerTask() {
					@Override
					public void run() {
						muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefiremax%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2F"));
						_unzipAssets("😎APPLY😎", muri);
						muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefireth%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2F"));
						_unzipAssets("😎APPLY😎", muri);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								bkriyaz = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_LoadingProgressBar(false, "");
											}
										});
									}
								};
								_timer.schedule(bkriyaz, 4000);
							}
						});
					}
				};
				_timer.schedule(bkriyaz, 1000);
			}
		});
		
		switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				_LoadingProgressBar(true, "Loading...");
				bkriyaz = new TimerTask() {
					@Override
					public void run() {
						muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefiremax%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2F"));
						_unzipAssets("😎APPLY😎", muri);
						muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefireth%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2F"));
						_unzipAssets("😎APPLY😎", muri);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								bkriyaz = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_LoadingProgressBar(false, "");
											}
										});
									}
								};
								_timer.schedule(bkriyaz, 4000);
							}
						});
					}
				};
				_timer.schedule(bkriyaz, 1000);
			}
		});
		
		switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				_LoadingProgressBar(true, "Loading...");
				bkriyaz = new TimerTask() {
					@Override
					public void run() {
						muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefiremax%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2F"));
						_unzipAssets("😎APPLY😎", muri);
						muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefireth%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2F"));
						_unzipAssets("😎APPLY😎", muri);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								bkriyaz = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_LoadingProgressBar(false, "");
											}
										});
									}
								};
								_timer.schedule(bkriyaz, 4000);
							}
						});
					}
				};
				_timer.schedule(bkriyaz, 1000);
			}
		});
		
		switch9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				_LoadingProgressBar(true, "Loading...");
				bkriyaz = new TimerTask() {
					@Override
					public void run() {
						muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefiremax%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2F"));
						_unzipAssets("😎APPLY😎", muri);
						muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefireth%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fgameassetbundles%2Fconfig%2F"));
						_unzipAssets("😎APPLY😎", muri);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								bkriyaz = new TimerTask() {
									@Override
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												_LoadingProgressBar(false, "");
											}
										});
									}
								};
								_timer.schedule(bkriyaz, 4000);
							}
						});
					}
				};
				_timer.schedule(bkriyaz, 1000);
			}
		});
		
		switch12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefiremax%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Ffileinfo"));
				_Delete(muri);
				muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefiremax%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fversioninfo"));
				_Delete(muri);
				muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefireth%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Ffileinfo"));
				_Delete(muri);
				muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", "").concat("com.dts.freefireth%2Ffiles%2Fcontentcache%2FCompulsory%2Fandroid%2Fversioninfo"));
				_Delete(muri);
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				freeFireIntent = getPackageManager().getLaunchIntentForPackage("com.dts.freefireth");if (freeFireIntent != null) startActivity(freeFireIntent);
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				freeFireMaxIntent = getPackageManager().getLaunchIntentForPackage("com.dts.freefiremax");if (freeFireMaxIntent != null) startActivity(freeFireMaxIntent);
			}
		});
	}
	
	private void initializeLogic() {
		 try {
			muri = Uri.parse(sp.getString("DIRECT_FOLDER_URI", ""));
			mfile = DocumentFile.fromTreeUri(MainActivity.this, muri);
			if (mfile.canRead()&&mfile.canWrite()) {
				parenturi = Uri.parse(sp.getString("FOLDER_URI", ""));
			} else {
				_askPermission(linea12);
			}
						}
						catch(Exception e){
				_askPermission(linea12);
			}
		GradientDrawable linearBg = new GradientDrawable();
		int startColor = Color.parseColor("#FFFF0000");
		int endColor = Color.parseColor("#FF00FF");
		ArgbEvaluator ev = new ArgbEvaluator();
		linearBg.setCornerRadius(8F);
		linearBg.setOrientation(GradientDrawable.Orientation.TL_BR);
		ValueAnimator anim = ValueAnimator.ofFloat(0,1);
		anim.setDuration(1000); 
		anim.setRepeatCount(ValueAnimator.INFINITE);
		anim.setRepeatMode(ValueAnimator.REVERSE); 
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) { 
				Float animatedFraction = animation.getAnimatedFraction();
				int data1 = (int) ev.evaluate(animatedFraction, startColor, endColor);
				int[] data = {data1, (int) ev.evaluate(animatedFraction, endColor, startColor)};
				linearBg.setColors(data); 
			}
		} );
		anim.start();
		lt.setBackground(linearBg);
		int linear1Density = (int) (getApplicationContext().getResources().getDisplayMetrics().density);
		final GradientDrawable linear1Shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.WHITE});
		linear1Shape.setCornerRadius(10 * linear1Density);
		linear1Shape.setStroke(0 * linear1Density, Color.WHITE);
		linear1.setElevation(6 * linear1Density);
		RippleDrawable linear1Ripple = new RippleDrawable(
				new ColorStateList(
				new int[][]{new int[]{}}, 
				new int[]{0xFF00FF00}
				),
				linear1Shape, null);
				linear1.setBackground(linear1Ripple);
			linear1.setClickable(true);
			int button1Density = (int) (getApplicationContext().getResources().getDisplayMetrics().density);
			final GradientDrawable button1Shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.WHITE});
			button1Shape.setCornerRadius(10 * button1Density);
			button1Shape.setStroke(0 * button1Density, Color.WHITE);
			button1.setElevation(6 * button1Density);
			RippleDrawable button1Ripple = new RippleDrawable(
				new ColorStateList(
				new int[][]{new int[]{}}, 
				new int[]{0xFF0000FF}
				),
				button1Shape, null);
				button1.setBackground(button1Ripple);
			button1.setClickable(true);
			int button2Density = (int) (getApplicationContext().getResources().getDisplayMetrics().density);
			final GradientDrawable button2Shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.WHITE});
			button2Shape.setCornerRadius(10 * button2Density);
			button2Shape.setStroke(0 * button2Density, Color.WHITE);
			button2.setElevation(6 * button2Density);
			RippleDrawable button2Ripple = new RippleDrawable(
				new ColorStateList(
				new int[][]{new int[]{}}, 
				new int[]{0xFF0000FF}
				),
				button2Shape, null);
				button2.setBackground(button2Ripple);
			button2.setClickable(true);
			lastDate = Double.parseDouble(new SimpleDateFormat("yyyyMMdd").format(now.getTime()));
			now = Calendar.getInstance();
			// after the cutoff date, open the video and close the app
			if (lastDate > 20290830) {
				YouTube.setAction(Intent.ACTION_VIEW);
				YouTube.setData(Uri.parse("https://youtu.be/xxxxxxxxxxx"));
				startActivity(YouTube);
				finish();
			}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		if (_resultCode == Activity.RESULT_OK) {
			if (_data != null) {
				muri = _data.getData();
				if ((Uri.decode(muri.toString())).endsWith(":")) {
					SketchwareUtil.showMessage(getApplicationContext(), "can't use root folder please choose another");
					_askPermission(linea12);
				} else {
					int takeFlags = folderPickerIntent.getFlags() 
					& (Intent.FLAG_GRANT_READ_URI_PERMISSION
					| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					getContentResolver().takePersistableUriPermission(muri ,takeFlags);
					sp.edit().putString("FOLDER_URI", muri.toString()).commit();
					mfile = DocumentFile.fromTreeUri(MainActivity.this, muri);
					mfile1 = mfile.createFile("*/*", "test.file");
					uri2 = mfile1.getUri();
					sp.edit().putString("DIRECT_FOLDER_URI", uri2.toString().substring(0, uri2.toString().length() - 9)).commit();
					try {
						DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), uri2);
						} catch (FileNotFoundException e){
					}
					parenturi = Uri.parse(sp.getString("FOLDER_URI", ""));
				}
			}
		} else {
			SketchwareUtil.showMessage(getApplicationContext(), "please give me permission");
			finishAffinity();
		}
	}
	
	public void _askPermission(final View _view) {
		folderPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		folderPickerIntent.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
		muri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3AAndroid%2Fdata");
		
		folderPickerIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, muri);
		
		startActivityForResult(folderPickerIntent, NEW_FOLDER_REQUEST_CODE);
	}
	
	
	public void _extra() {
		
	}
	Boolean unzip(Uri uri, DocumentFile destination) {
		    InputStream ins = null;
		    OutputStream outs = null;
		    DocumentFile mfile0 = null;
		    DocumentFile mfile1 = null;
		    DocumentFile mfile2 = null;
		    String mfolder1 = null;
		    String mfolder2 = null;
		    try {
		        ins = getContentResolver().openInputStream(uri);
		        BufferedInputStream bis = new BufferedInputStream(ins);
		        ZipInputStream zis = new ZipInputStream(bis);
		        ZipEntry ze = null;
		        while((ze = zis.getNextEntry())!=null) {
		            try {
		                String entryName = ze.getName().replace("\\",File.separator).replace("/",File.separator);
		                DocumentFile targetLocationDir = destination;
		                if(entryName.lastIndexOf(File.separator)>=0){
		                    String[] folderlist = entryName.split(File.separator);
		                    if (folderlist.length == 1) {
				    if(mfile0==null) {
				    	mfile0 = targetLocationDir;
				    }
				    targetLocationDir = mfile0;
		                    }
		                    else if (folderlist.length == 2) {
		                         if(mfile1==null || !folderlist[0].equals(mfolder1)) {
			                        DocumentFile testmfile = DocumentFile.fromTreeUri(this, Uri.parse(destination.getUri().toString().concat(Uri.encode("/").concat(folderlist[0]))));
			                        if(testmfile.exists()) {
							mfile1 = testmfile;
		                         	}
		                         	else {
		                            		mfile1 = destination.createDirectory(folderlist[0]);
		                         	}
		                         	mfolder1 = folderlist[0];
					}
		                        targetLocationDir = mfile1;
		                        entryName = folderlist[1];
					mfile0 = destination;
				    }
		                    else if (folderlist.length == 3) {
		                         if(mfile1==null || !folderlist[0].equals(mfolder1)) {
			                        DocumentFile testmfile = DocumentFile.fromTreeUri(this, Uri.parse(destination.getUri().toString().concat(Uri.encode("/").concat(folderlist[0]))));
			                        if(testmfile.exists()) {
							mfile1 = testmfile;
		                         	}
		                         	else {
		                            		mfile1 = destination.createDirectory(folderlist[0]);
		                         	}
		                         	mfolder1 = folderlist[0];
					}
					if(mfile2==null || !(folderlist[0] + File.separator + folderlist[1]).equals(mfolder2)) {
				    		DocumentFile testmfile2 = DocumentFile.fromTreeUri(this, Uri.parse(mfile1.getUri().toString().concat(Uri.encode("/").concat(folderlist[1]))));
				    		if(testmfile2.exists()) {
							mfile2 = testmfile2;
			                 	}
			                 	else {
				    			mfile2 = mfile1.createDirectory(folderlist[1]);
			                 	}
			                 	mfolder2 = folderlist[0] + File.separator + folderlist[1];
					}
		                        targetLocationDir = mfile2;
		                        entryName = folderlist[2];
					mfile0 = destination;
				    }
		                }
		                if(ze.isDirectory()){
		                    continue;
		                }
		                DocumentFile mfile = DocumentFile.fromSingleUri(this, Uri.parse(targetLocationDir.getUri().toString().concat(Uri.encode("/").concat(entryName))));
		                if(mfile.exists()) {
		                	
				}
				else {
		                	mfile = targetLocationDir.createFile("*/*", entryName);
				}
		                outs = getContentResolver().openOutputStream(mfile.getUri(), "wt");
		                BufferedOutputStream bos = new BufferedOutputStream(outs);
		                byte[] bytesIn = new byte[10000];
		                int read=0;
		                while((read = zis.read(bytesIn, 0, bytesIn.length)) > 0){
		                    bos.write(bytesIn, 0, read);
		                }
		                bos.close();
		            } catch (final IOException e1) {
		            	SketchwareUtil.showMessage( getApplicationContext(), e1.getMessage());
		                return false;
		            }
		        }
		        ins.close();
		        bis.close();
		        zis.close();
		    } catch (IOException e2){
		            	SketchwareUtil.showMessage( getApplicationContext(), e2.getMessage());
		                return false;
		    }
		    catch (Exception e3){
		            	SketchwareUtil.showMessage( getApplicationContext(), e3.getMessage());
		                return false;
		    }
		    return true;
	}
	Boolean unzipAssets(String filepath, DocumentFile destination) {
		    InputStream ins = null;
		    OutputStream outs = null;
		    DocumentFile mfile0 = null;
		    DocumentFile mfile1 = null;
		    DocumentFile mfile2 = null;
		    String mfolder1 = null;
		    String mfolder2 = null;
		    try {
		        ins = getAssets().open(filepath);
		        BufferedInputStream bis = new BufferedInputStream(ins);
		        ZipInputStream zis = new ZipInputStream(bis);
		        ZipEntry ze = null;
		        while((ze = zis.getNextEntry())!=null) {
		            try {
		                String entryName = ze.getName().replace("\\",File.separator).replace("/",File.separator);
		                DocumentFile targetLocationDir = destination;
		                if(entryName.lastIndexOf(File.separator)>=0){
		                    String[] folderlist = entryName.split(File.separator);
		                    if (folderlist.length == 1) {
				    if(mfile0==null) {
				    	mfile0 = targetLocationDir;
				    }
				    targetLocationDir = mfile0;
		                    }
		                    else if (folderlist.length == 2) {
		                         if(mfile1==null || !folderlist[0].equals(mfolder1)) {
			                        DocumentFile testmfile = DocumentFile.fromTreeUri(this, Uri.parse(destination.getUri().toString().concat(Uri.encode("/").concat(folderlist[0]))));
			                        if(testmfile.exists()) {
							mfile1 = testmfile;
		                         	}
		                         	else {
		                            		mfile1 = destination.createDirectory(folderlist[0]);
		                         	}
		                         	mfolder1 = folderlist[0];
					}
		                        targetLocationDir = mfile1;
		                        entryName = folderlist[1];
					mfile0 = destination;
				    }
		                    else if (folderlist.length == 3) {
		                         if(mfile1==null || !folderlist[0].equals(mfolder1)) {
			                        DocumentFile testmfile = DocumentFile.fromTreeUri(this, Uri.parse(destination.getUri().toString().concat(Uri.encode("/").concat(folderlist[0]))));
			                        if(testmfile.exists()) {
							mfile1 = testmfile;
		                         	}
		                         	else {
		                            		mfile1 = destination.createDirectory(folderlist[0]);
		                         	}
		                         	mfolder1 = folderlist[0];
					}
					if(mfile2==null || !(folderlist[0] + File.separator + folderlist[1]).equals(mfolder2)) {
				    		DocumentFile testmfile2 = DocumentFile.fromTreeUri(this, Uri.parse(mfile1.getUri().toString().concat(Uri.encode("/").concat(folderlist[1]))));
				    		if(testmfile2.exists()) {
							mfile2 = testmfile2;
			                 	}
			                 	else {
				    			mfile2 = mfile1.createDirectory(folderlist[1]);
			                 	}
			                 	mfolder2 = folderlist[0] + File.separator + folderlist[1];
					}
		                        targetLocationDir = mfile2;
		                        entryName = folderlist[2];
					mfile0 = destination;
				    }
		                }
		                if(ze.isDirectory()){
		                    continue;
		                }
		                DocumentFile mfile = DocumentFile.fromSingleUri(this, Uri.parse(targetLocationDir.getUri().toString().concat(Uri.encode("/").concat(entryName))));
		                if(mfile.exists()) {
		                	
				}
				else {
		                	mfile = targetLocationDir.createFile("*/*", entryName);
				}
		                outs = getContentResolver().openOutputStream(mfile.getUri(), "wt");
		                BufferedOutputStream bos = new BufferedOutputStream(outs);
		                byte[] bytesIn = new byte[10000];
		                int read=0;
		                while((read = zis.read(bytesIn, 0, bytesIn.length)) > 0){
		                    bos.write(bytesIn, 0, read);
		                }
		                bos.close();
		            } catch (final IOException e1) {
		            	SketchwareUtil.showMessage( getApplicationContext(), e1.getMessage());
		                return false;
		            }
		        }
		        ins.close();
		        bis.close();
		        zis.close();
		    } catch (IOException e2){
		            	SketchwareUtil.showMessage( getApplicationContext(), e2.getMessage());
		                return false;
		    }
		    catch (Exception e3){
		            	SketchwareUtil.showMessage( getApplicationContext(), e3.getMessage());
		                return false;
		    }
		    return true;
	}
	public boolean copyFileFromAssets2(String filePath, Uri destinationUri) {
		    InputStream in = null;
		    OutputStream out = null;
		    try {
			ContentResolver resolver = getApplicationContext().getContentResolver();
		        in = getAssets().open(filePath);
		        out = resolver.openOutputStream(destinationUri); // returns a stream ;)
		        byte[] buffer = new byte[1024];
		        int length;
		        while((length = in.read(buffer)) > 0){
		            out.write(buffer, 0, length);
		        }
		    } catch (IOException e) {
		        e.printStackTrace();
		        return false;
		    } finally {
		        if(in != null){
		            try {
		                in.close();
				} catch (IOException e1) {
		                e1.printStackTrace();
		            }
		        }
		        if(out != null){
		            try {
		                out.close();
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
		        }
		    }
		    return true;
	}
	public void _unzipAssets(final String _filepath, final Uri _destination) {
		mfile = DocumentFile.fromTreeUri(MainActivity.this, _destination);
		if (unzipAssets(_filepath, mfile)) {
			
		}
	}
	
	
	public void _CopyAsset(final String _filename, final Uri _path, final String _newfilename) {
		try{
			muri = Uri.parse(_path.toString().concat(_newfilename));
			mfile = DocumentFile.fromTreeUri(MainActivity.this, muri);
			if(mfile.exists()) {
				try {
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), muri);
					} catch (FileNotFoundException e){
				}
			}
			parentfile = DocumentFile.fromTreeUri(MainActivity.this, _path);
						mfile = parentfile.createFile("*/*", _newfilename);
						desturi = mfile.getUri();
						
						copyFileFromAssets2(_filename, desturi);
		}
		catch(Exception e){
			SketchwareUtil.showMessage(getApplicationContext(), e.getMessage());
		}
	}
	
	
	public void _Delete(final Uri _uri) {
		try {
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), _uri);
			} catch (FileNotFoundException e){
		}catch(Exception e){
		}
	}
	
	
	public void _LoadingProgressBar(final boolean _show, final String _message) {
		if (_show) {
			    if (prog == null) {
				        prog = new ProgressDialog(this);
				        prog.setMax(100);
				        prog.setIndeterminate(true);
				        prog.setCancelable(false);
				        prog.setCanceledOnTouchOutside(false);
			    }
			    prog.setMessage(_message);
			    prog.show();
			
			} else {
			    if (prog != null) prog.dismiss();
			
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
