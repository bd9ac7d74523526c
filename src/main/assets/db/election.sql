-- Schema and seed of the app's database, run once by DBConnection when the database is created.
-- Statements end with ';' at the end of a line.
create table app_info (app_id text, brandname text, e_name text, l_name text, developed_by text, marketed_by text,
 contactno text, prabhagno text, e_assemblyname text, l_assemblyname text, e_partyname text, l_partyname text,
 e_symbol text, l_symbol text, is_photo_allowed integer, is_survey integer, is_special_search integer,
 middle_name_seperator text, data_server_url text, photo_server_url text, survey_server_url text);
insert into app_info values ('43187', 'Campaign', 'Ward 12 Campaign Office', 'वार्ड १२ प्रचार कार्यालय', '', '',
 '5550100001', 'Ward 12', 'Shirur', 'शिरूर', 'Example Party', 'उदाहरण पक्ष', 'Lamp', 'दिवा', 1, 1, 0, '', '', '', '');
create table languages (id integer primary key, description text, name text, pref text, label_column text, selected integer);
insert into languages values (1, 'मराठी', 'local', 'l', 'name_marathi', 1);
insert into languages values (2, 'हिंदी', 'local', 'l', 'name_hindi', 0);
insert into languages values (3, 'English', 'english', 'e', 'name_english', 0);
create table activation (activated integer, key text, activation_type integer, blocked integer, deviceid text,
 username text, contactno text, emailid text, candidatename text, updated integer);
insert into activation values (0, '', 0, 0, '', '', '', '', '', 1);
create table assembly_parts (assembly_no integer, part_no integer, dataversion integer, photoversion integer, description text);
create table voters (assembly_no integer, part_no integer, srno integer, srno_with_final text, booth_no integer,
 vcardid text, assembly_mapping text, l_last_name text, l_first_name text, l_middle_name text, e_last_name text,
 e_first_name text, e_middle_name text, l_village text, e_village text, sex text, age integer, color text,
 dead text, repeated text, important text);
create table labels (key text, name_marathi text, name_hindi text, name_english text);
insert into labels values ('search', 'शोध', 'खोज', 'Search');
insert into labels values ('advance_search', 'प्रगत शोध', 'उन्नत खोज', 'Advance Search');
insert into labels values ('lists', 'याद्या', 'सूचियाँ', 'Lists');
insert into labels values ('survey', 'सर्वेक्षण', 'सर्वेक्षण', 'Survey');
insert into labels values ('charts', 'तक्ते', 'चार्ट', 'Charts');
insert into labels values ('other', 'इतर', 'अन्य', 'Other');
insert into labels values ('language', 'भाषा', 'भाषा', 'Language');
insert into labels values ('help', 'मदत', 'सहायता', 'Help');
insert into labels values ('total', 'एकूण', 'कुल', 'Total');
insert into labels values ('assembly', 'विधानसभा', 'विधानसभा', 'Assembly');
insert into labels values ('village', 'गाव', 'गाँव', 'Village');
insert into labels values ('part_no', 'भाग क्र.', 'भाग सं.', 'Part No');
insert into labels values ('by_last_name', 'आडनावानुसार', 'उपनाम अनुसार', 'By Last Name');
insert into labels values ('by_color', 'रंगानुसार', 'रंग अनुसार', 'By Colour');
insert into labels values ('by_village', 'गावानुसार', 'गाँव अनुसार', 'By Village');
insert into labels values ('by_part', 'भागानुसार', 'भाग अनुसार', 'By Part');
insert into labels values ('sex', 'लिंग', 'लिंग', 'Sex');
insert into labels values ('male', 'पुरुष', 'पुरुष', 'Male');
insert into labels values ('female', 'स्त्री', 'महिला', 'Female');
insert into labels values ('name', 'नाव', 'नाम', 'Name');
insert into labels values ('last_name', 'आडनाव', 'उपनाम', 'Last Name');
insert into labels values ('first_name', 'पहिले नाव', 'पहला नाम', 'First Name');
insert into labels values ('middle_name', 'वडिलांचे/पतीचे नाव', 'पिता/पति का नाम', 'Middle Name');
insert into labels values ('age', 'वय', 'आयु', 'Age');
insert into labels values ('age_from', 'वय पासून', 'आयु से', 'Age From');
insert into labels values ('age_to', 'वय पर्यंत', 'आयु तक', 'Age To');
insert into labels values ('boothaddress', 'मतदान केंद्र', 'मतदान केंद्र', 'Voting Centre');
insert into labels values ('symbol', 'निशाणी', 'चुनाव चिह्न', 'Symbol');
insert into labels values ('party_name', 'पक्ष', 'पार्टी', 'Party');
insert into labels values ('candidate_info', 'उमेदवार', 'उम्मीदवार', 'Candidate');
insert into labels values ('sms_settings', 'एसएमएस सेटिंग', 'एसएमएस सेटिंग', 'SMS Settings');
insert into labels values ('print_setting', 'प्रिंट सेटिंग', 'प्रिंट सेटिंग', 'Print Settings');
insert into labels values ('download_list', 'यादी डाउनलोड', 'सूची डाउनलोड', 'Download List');
insert into labels values ('update_list', 'यादी अद्ययावत करा', 'सूची अपडेट करें', 'Update List');
insert into labels values ('photo', 'फोटो', 'फोटो', 'Photos');
insert into labels values ('download_photos', 'फोटो डाउनलोड करा', 'फोटो डाउनलोड करें', 'Download Photos');
insert into labels values ('Delete Voters', 'मतदार काढा', 'मतदाता हटाएँ', 'Delete Voters');
insert into labels values ('backup', 'बॅकअप', 'बैकअप', 'Backup');
insert into labels values ('backup_name', 'बॅकअपचे नाव', 'बैकअप का नाम', 'Backup Name');
insert into labels values ('restore', 'पुनर्संचयित करा', 'पुनर्स्थापित करें', 'Restore');
insert into labels values ('re-activate', 'पुन्हा सक्रिय करा', 'पुनः सक्रिय करें', 'Re-activate');
insert into labels values ('tc', 'अटी व शर्ती', 'नियम और शर्तें', 'Terms and Conditions');
insert into labels values ('accept_terms', 'मला अटी व शर्ती मान्य आहेत', 'मुझे नियम और शर्तें स्वीकार हैं', 'I accept the terms and conditions');
insert into labels values ('user_name', 'वापरकर्त्याचे नाव', 'उपयोगकर्ता नाम', 'User Name');
insert into labels values ('contact_no', 'मोबाईल क्रमांक', 'मोबाइल नंबर', 'Mobile No');
insert into labels values ('email_id', 'ईमेल', 'ईमेल', 'Email');
insert into labels values ('activation_key', 'सक्रियकरण की', 'सक्रियण कुंजी', 'Activation Key');
insert into labels values ('activate', 'सक्रिय करा', 'सक्रिय करें', 'Activate');
insert into labels values ('send_location', 'माझे स्थान पाठवा', 'मेरा स्थान भेजें', 'Send My Location');
insert into labels values ('location_history', 'स्थान इतिहास', 'स्थान इतिहास', 'Location History');
insert into labels values ('survey_files', 'सर्वेक्षण फाइल्स', 'सर्वेक्षण फ़ाइलें', 'Survey Files');
